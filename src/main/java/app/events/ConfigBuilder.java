package app.events;

/**
 * Builder for Config. Every setter calls k() first, then applies the change to the Config held in
 * u_2 through Config's static setters.
 */
public final class ConfigBuilder extends f2.j0_2 {
      private ConfigBuilder() {
        super(Config.DEFAULT_INSTANCE);
      }

      ConfigBuilder(int ignored) {
        this();
      }
    public final void setEntry(Setting setting) {
        k();
        Config.setEntry((Config) this.u_2, setting);
      }
      public final void setVisible(boolean visible) {
        k();
        Config.setVisible((Config) this.u_2, visible);
      }
      public final void setHead(Payload head) {
        k();
        Config.setHead((Config) this.u_2, head);
      }
      public final void setCount(int count) {
        k();
        Config.setCount((Config) this.u_2, count);
      }
      public final void setLabel(String label) {
        k();
        Config.setLabel((Config) this.u_2, label);
      }
      public final void setMode(int mode) {
        k();
        Config.setMode((Config) this.u_2, mode);
      }
      public final void setLevel(int level) {
        k();
        Config.setLevel((Config) this.u_2, level);
      }
}
