package app.events;

import f2.a1_2;
import f2.f1_2;
import f2.g1_2;
import f2.i1_2;
import f2.y0;

import java.io.IOException;

/**
 * Message with two repeated entry lists (fields 1 and 2) and three optional bools (fields 3 to 5).
 * Each bool's presence is a bit in bitField.
 */
public final class Container extends f2.t0_2 implements g1_2 {
      private Container() {
        items = B();
        extras = B();
      }
    // Presence bits: 0x01 active, 0x02 visible, 0x04 locked.
    private int bitField;
    private y0 items;
    private y0 extras;
    private boolean active;
    private boolean visible;
    private boolean locked;
    public final y0 getItems() {
        return items;
      }
      public final int getItemsCount() {
        return items.size();
      }
      static final Container DEFAULT_INSTANCE;
      public final y0 getExtras() {
        return extras;
      }
      public final int getExtrasCount() {
        return extras.size();
      }
      /**
       * volatile so the double-checked lock in case 8 hands other threads a fully built parser.
       */
      private static volatile f2.k0_2 parser;
      public final boolean hasActive() {
        return (bitField & 0x01) == 0x01;
      }
      public final boolean getActive() {
        return active;
      }
      public final boolean hasVisible() {
        return (bitField & 0x02) == 0x02;
      }
      public final boolean getVisible() {
        return visible;
      }
      public final boolean getLocked() {
        return locked;
      }
      public static Container getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }
      // Handles the runtime's method requests (instance creation, merging, parsing, parser lookup).
      @Override
      protected final Object q(f2.r0 method, Object first, Object second) {
        // The case numbers are values from the remap table, not raw enum ordinals. Any value
        // without a case throws.
        switch (a_2.$SwitchMap$f2$r0[method.ordinal()]) {
          default: {
            throw new UnsupportedOperationException();
          }
          case 1: {
            return new Container();
          }
          case 2: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            this.items.g();
            extras.g();
            return null;
          }
          case 4: {
            return new SessionInfoBuilder(0);
          }
          // Cases 7 and 6 break out to the final return of DEFAULT_INSTANCE, so parsed data lives
          // in this, not in the return value.
          case 7: {
            break;
          }
          case 5: {
            f2.s0_2 visitor = (f2.s0_2) first;
            Container other = (Container) second;
            items = visitor.a(this.items, other.items);
            extras = visitor.a(this.extras, other.extras);
            active = visitor.i(hasActive(), this.active, other.hasActive(), other.active);
            visible = visitor.i(hasVisible(), this.visible, other.hasVisible(), other.visible);
            locked = visitor.i((this.bitField & 0x04) == 0x04, this.locked, (other.bitField & 0x04) == 0x04, other.locked);
            // The other side's presence bits are ORed in only for visitor f2.q0_2.a. Other
            // visitors leave bitField unchanged.
            if (visitor == f2.q0_2.a) {
              this.bitField |= other.bitField;
            }
            return this;
          }
          case 6: {
            f2.y_2 input = (f2.y_2) first;
            f2.e0 extensionRegistry = (f2.e0) second;
            boolean done = false;
            while (!done) {
              try {
                // A tag is the field number shifted left three bits, ORed with the wire type. 10
                // and 18 are fields 1 and 2 (type 2). 24, 32 and 40 are fields 3, 4 and 5 (type
                // 0).
                int tag = input.a();
                switch (tag) {
                  default: {
                    if (!u(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  // Tag 0 ends parsing. An unrecognized tag ends it only when u returns false.
                  case 0: {
                    done = true;
                    break;
                  }
                  case 10: {
                    if (!this.items.e()) {
                      this.items = f2.t0_2.o(this.items);
                    }
                    this.items.add((NamedEntry) input.d(NamedEntry.newBuilder(), extensionRegistry));
                    break;
                  }
                  case 18: {
                    if (!this.extras.e()) {
                      this.extras = f2.t0_2.o(this.extras);
                    }
                    this.extras.add((NamedEntry) input.d(NamedEntry.newBuilder(), extensionRegistry));
                    break;
                  }
                  case 24: {
                    this.bitField |= 0x01;
                    this.active = input.r();
                    break;
                  }
                  case 32: {
                    this.bitField |= 0x02;
                    this.visible = input.r();
                    break;
                  }
                  case 40: {
                    this.bitField |= 0x04;
                    this.locked = input.r();
                    break;
                  }
                }
              } catch (a1_2 e) {
                // Both failure paths reach callers as a RuntimeException wrapping an a1_2 that was
                // handed this instance through b.
                e.b(this);
                throw new RuntimeException(e);
              } catch (IOException e) {
                a1_2 wrapped = new a1_2(e.getMessage());
                wrapped.b(this);
                throw new RuntimeException(wrapped);
              } finally {
              }
            }
            break;
          }
          case 8: {
            // Double-checked so that at most one parser is built, even when threads race here.
            if (parser == null) {
              synchronized (Container.class) {
                if (parser == null) {
                  parser = new f2.k0_2(DEFAULT_INSTANCE);
                }
              }
            }
            return parser;
          }
        }
        return DEFAULT_INSTANCE;
      }
      
      public static i1_2 newBuilder() {
        return DEFAULT_INSTANCE.w();
      }

        static {
        Container defaultInstance = new Container();

        // DEFAULT_INSTANCE is assigned before x() runs, so anything reached from x() that reads it
        // sees this object rather than null.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.x();
      }
    @Override
    public final int a() {
        // The result is kept in v. Any value other than -1 is returned without recounting.
        int size = this.v;

        if (size != -1) {
          return size;
        }
        size = 0;
        for (int index = 0; index < this.items.size(); ++index) {
          int previous = size;
          int fieldSize = f2.c0_2.o(1, (f1_2) this.items.get(index));
          size = previous + fieldSize;
        }
        for (int index = 0; index < this.extras.size(); ++index) {
          int previous = size;
          int fieldSize = f2.c0_2.o(2, (f1_2) this.extras.get(index));
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x01) == 0x01) {
          int previous = size;
          // C gets only the field number, so a bool's size does not depend on its value.
          int fieldSize = f2.c0_2.C(3);
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x02) == 0x02) {
          int previous = size;
          int fieldSize = f2.c0_2.C(4);
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x04) == 0x04) {
          int previous = size;
          int fieldSize = f2.c0_2.C(5);
          size = previous + fieldSize;
        }
        // a() must count exactly the fields f() writes, under the same presence tests. Otherwise
        // the reported size disagrees with the bytes written.
        size += u_2.j();
        this.v = size;
        return size;
      }
      @Override
      public final void f(f2.c0_2 output) throws IOException {
        // Fields are written in ascending field number, and u_2 is written last.
        for (int index = 0; index < this.items.size(); ++index) {
          output.h(1, (f1_2) this.items.get(index));
        }
        for (int index = 0; index < this.extras.size(); ++index) {
          output.h(2, (f1_2) this.extras.get(index));
        }
        if ((this.bitField & 0x01) == 0x01) {
          output.i(3, this.active);
        }
        if ((this.bitField & 0x02) == 0x02) {
          output.i(4, this.visible);
        }
        if ((this.bitField & 0x04) == 0x04) {
          output.i(5, this.locked);
        }
        u_2.f(output);
      }
}
