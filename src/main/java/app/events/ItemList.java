package app.events;

import f2.a1_2;
import f2.f1_2;
import f2.g1_2;
import f2.y0;

import java.io.IOException;

/**
 * Message holding a single repeated field 1 of Event entries. It has no optional fields, so it
 * keeps no presence bits.
 */
public final class ItemList extends f2.t0_2 implements g1_2 {
      private ItemList() {
        entries = B();
      }
    private y0 entries;
    public final y0 getEntriesList() {
        return entries;
      }
      static final ItemList DEFAULT_INSTANCE;
      /**
       * volatile so the double-checked lock in case 8 publishes a complete parser.
       */
      private static volatile f2.k0_2 parser;
      public static ItemList parseFrom(byte[] data) {
        return (ItemList) f2.t0_2.l(DEFAULT_INSTANCE, data);
      }
      @Override
      public final int a() {
        // Any v other than -1 is returned as is. Otherwise the field 1 entries plus u_2.j() are
        // summed and stored in v.
        int size = this.v;

        if (size != -1) {
          return size;
        }
        size = 0;
        for (int index = 0; index < this.entries.size(); ++index) {
          int previous = size;
          int fieldSize = f2.c0_2.o(1, (f1_2) this.entries.get(index));
          size = previous + fieldSize;
        }
        size += u_2.j();
        this.v = size;
        return size;
      }
      @Override
      public final void f(f2.c0_2 output) throws IOException {
        for (int index = 0; index < this.entries.size(); ++index) {
          output.h(1, (f1_2) this.entries.get(index));
        }
        u_2.f(output);
      }
      // Handles the runtime's method requests (instance creation, merging, parsing, parser lookup).
      @Override
      protected final Object q(f2.r0 method, Object first, Object second) {
        switch (s.$SwitchMap$f2$r0[method.ordinal()]) {
          default: {
            throw new UnsupportedOperationException();
          }
          case 1: {
            return new ItemList();
          }
          case 2: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            this.entries.g();
            return null;
          }
          case 4: {
            return new ItemBuilder(0);
          }
          case 7: {
            break;
          }
          case 5: {
            f2.s0_2 visitor = (f2.s0_2) first;
            ItemList other = (ItemList) second;
            // With no presence bits, merging only combines the two entry lists through the
            // visitor.
            entries = visitor.a(this.entries, other.entries);
            return this;
          }
          case 6: {
            f2.y_2 input = (f2.y_2) first;
            f2.e0 extensionRegistry = (f2.e0) second;
            boolean done = false;
            while (!done) {
              try {
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). Every other nonzero tag goes to
                // u.
                int tag = input.a();
                switch (tag) {
                  default: {
                    if (!u(tag, input)) {
                      done = true;
                    }
                    break;
                  }
                  case 0: {
                    done = true;
                    break;
                  }
                  case 10: {
                    if (!this.entries.e()) {
                      this.entries = f2.t0_2.o(this.entries);
                    }
                    this.entries.add((Event) input.d(Event.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (a1_2 e) {
                // Read errors surface as a RuntimeException wrapping an a1_2. An IOException is
                // first turned into an a1_2 carrying its message.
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
            if (parser == null) {
              synchronized (ItemList.class) {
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
      
      static {
        ItemList defaultInstance = new ItemList();

        // Assigned before x() so that code reached from x() sees a non-null DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.x();
      }
}
