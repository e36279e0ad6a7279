/*
 * Builds a Config by editing a copy of Config.DEFAULT_INSTANCE that the protobuf lite Builder base
 * class holds, one field per call. Setters return nothing, so calls cannot be chained.
 */
package app.events;

import com.google.protobuf.GeneratedMessageLite.Builder;

import proto.Source;

/**
 * Builder for Config. Every setter calls copyOnWrite() first, then applies the change to the
 * Config held in instance through Config's static setters.
 */
public final class ConfigBuilder extends Builder {
      private ConfigBuilder() {
        super(Config.DEFAULT_INSTANCE);
      }

      /**
       * The int argument is never read. This package-visible constructor only makes the private
       * one reachable inside the package.
       */
      ConfigBuilder(int ignored) {
        this();
      }
    public final void setEntry(Source setting) {
        copyOnWrite();
        Config.setEntry((Config) this.instance, setting);
      }
      public final void setVisible(boolean visible) {
        copyOnWrite();
        Config.setVisible((Config) this.instance, visible);
      }
      public final void setHead(Payload head) {
        copyOnWrite();
        Config.setHead((Config) this.instance, head);
      }
      public final void setCount(int count) {
        copyOnWrite();
        Config.setCount((Config) this.instance, count);
      }
      public final void setLabel(String label) {
        copyOnWrite();
        Config.setLabel((Config) this.instance, label);
      }
      public final void setMode(int mode) {
        copyOnWrite();
        Config.setMode((Config) this.instance, mode);
      }
      public final void setLevel(int level) {
        copyOnWrite();
        Config.setLevel((Config) this.instance, level);
      }
}
