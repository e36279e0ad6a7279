package app.events;

import f2.a1_2;
import f2.f1_2;
import f2.g1_2;
import f2.y0;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Message with an optional Payload head (1), bool shown (2), repeated Reading children (3), bool
 * enabled (4) and repeated Record details (5).
 */
public final class Record2 extends f2.t0_2 implements g1_2 {
      private Record2() {
        this.children = B();
        this.details = B();
      }
    // Presence bits: 0x01 head, 0x02 shown, 0x04 enabled.
    int bitField;
    Payload head;
    private boolean shown;
    y0 children;
    boolean enabled;
    y0 details;
    static final Record2 DEFAULT_INSTANCE;
    private static volatile f2.k0_2 parser;

      public static Record2 parseFrom(FileInputStream stream) {
        return (Record2) f2.t0_2.k(DEFAULT_INSTANCE, stream);
      }
      public static RecordBuilder2 newBuilder() {
        return (RecordBuilder2) DEFAULT_INSTANCE.y();
      }

      /**
       * Sets the value and its presence bit together. Nothing here writes false.
       */
      static void setEnabled(Record2 record) {
        record.bitField |= 0x04;
        record.enabled = true;
      }

      static void addChildren(Record2 record, ReadingBuilder readingBuilder) {
        if (!record.children.e()) {
          record.children = f2.t0_2.o(record.children);
        }
        record.children.add((Reading) readingBuilder.m());
      }

      static void addDetails(Record2 record, Record detail) {
        // Throws NullPointerException on a null detail before the list is touched.
        detail.getClass();
        if (!record.details.e()) {
          record.details = f2.t0_2.o(record.details);
        }
        record.details.add(detail);
      }

      /**
       * head is stored without a null check. A null head with bit 0x01 set is sized and written as
       * Payload.getDefaultInstance().
       */
      static void setHead(Record2 record, Payload head) {
        record.head = head;
        record.bitField |= 0x01;
      }

        static {
        Record2 defaultInstance = new Record2();

        // Assigned before x() so that code reached from x() sees a non-null DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.x();
      }
    @Override
    public final int a() {
        int size = this.v;

        if (size != -1) {
          return size;
        }
        size = 0;
        if ((this.bitField & 0x01) == 0x01) {
          int previous = size;
          Payload value = this.head;

          // This is the same fallback f() uses, so a() and f() agree on a null head.
          if (value == null) {
            value = Payload.getDefaultInstance();
          }
          int fieldSize = f2.c0_2.o(1, value);
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x02) == 0x02) {
          int previous = size;
          int fieldSize = f2.c0_2.C(2);
          size = previous + fieldSize;
        }
        for (int index = 0; index < this.children.size(); ++index) {
          int previous = size;
          int fieldSize = f2.c0_2.o(3, (f1_2) this.children.get(index));
          size = previous + fieldSize;
        }
        if ((this.bitField & 0x04) == 0x04) {
          int previous = size;
          int fieldSize = f2.c0_2.C(4);
          size = previous + fieldSize;
        }
        for (int index = 0; index < this.details.size(); ++index) {
          int previous = size;
          int fieldSize = f2.c0_2.o(5, (f1_2) this.details.get(index));
          size = previous + fieldSize;
        }
        // a() mirrors f() field for field: fields 1 to 5 in order, then u_2.
        size += u_2.j();
        this.v = size;
        return size;
      }
      @Override
      public final void f(f2.c0_2 output) throws IOException {
        if ((this.bitField & 0x01) == 0x01) {
          Payload value = this.head;

          if (value == null) {
            value = Payload.getDefaultInstance();
          }
          output.h(1, value);
        }
        if ((this.bitField & 0x02) == 0x02) {
          output.i(2, this.shown);
        }
        for (int index = 0; index < this.children.size(); ++index) {
          output.h(3, (f1_2) this.children.get(index));
        }
        if ((this.bitField & 0x04) == 0x04) {
          output.i(4, this.enabled);
        }
        for (int index = 0; index < this.details.size(); ++index) {
          output.h(5, (f1_2) this.details.get(index));
        }
        u_2.f(output);
      }
      public final boolean getEnabled() {
        return this.enabled;
      }
      // Handles the runtime's method requests (instance creation, merging, parsing, parser lookup).
      @Override
      protected final Object q(f2.r0 method, Object first, Object second) {
        switch (a_2.$SwitchMap$f2$r0[method.ordinal()]) {
          default: {
            throw new UnsupportedOperationException();
          }
          case 1: {
            return new Record2();
          }
          case 2: {
            return DEFAULT_INSTANCE;
          }
          case 3: {
            this.children.g();
            this.details.g();
            return null;
          }
          case 4: {
            return new RecordBuilder2(0);
          }
          case 7: {
            break;
          }
          case 5: {
            f2.s0_2 visitor = (f2.s0_2) first;
            Record2 other = (Record2) second;
            // head is merged through visitor.e without a presence test, unlike the bools.
            this.head = (Payload) visitor.e(this.head, other.head);
            this.shown = visitor.i((this.bitField & 0x02) == 0x02, this.shown, (other.bitField & 0x02) == 0x02, other.shown);
            this.children = visitor.a(this.children, other.children);
            this.enabled = visitor.i((this.bitField & 0x04) == 0x04, this.enabled, (other.bitField & 0x04) == 0x04, other.enabled);
            this.details = visitor.a(this.details, other.details);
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
              // Reset on every pass, so a builder from an earlier tag is never reused for a later
              // head.
              f2.j0_2 headBuilder = null;
              try {
                // Tags are field << 3 | wire type: 10 head, 16 shown, 26 children, 32 enabled, 42
                // details (42 = 5 << 3 | 2).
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
                    // Merge into an already present head instead of replacing it.
                    if ((this.bitField & 0x01) == 0x01) {
                      // A builder is taken only when a head is already present. Otherwise the
                      // parsed head is stored as is.
                      headBuilder = (PayloadBuilder) this.head.y();
                    }
                    this.head = (Payload) input.d(Payload.parser(), extensionRegistry);
                    if (headBuilder != null) {
                      headBuilder.j(this.head);
                      this.head = (Payload) headBuilder.l();
                    }
                    // The bit is set only after the head is read, so a failed read leaves presence
                    // unchanged.
                    this.bitField |= 0x01;
                    break;
                  }
                  case 16: {
                    this.bitField |= 0x02;
                    this.shown = input.r();
                    break;
                  }
                  case 26: {
                    if (!this.children.e()) {
                      this.children = f2.t0_2.o(this.children);
                    }
                    this.children.add((Reading) input.d(Reading.parser(), extensionRegistry));
                    break;
                  }
                  case 32: {
                    this.bitField |= 0x04;
                    this.enabled = input.r();
                    break;
                  }
                  case 42: {
                    if (!this.details.e()) {
                      this.details = f2.t0_2.o(this.details);
                    }
                    this.details.add((Record) input.d(Record.parser(), extensionRegistry));
                    break;
                  }
                }
              } catch (a1_2 e) {
                // Both error paths throw a RuntimeException wrapping an a1_2 that was given this
                // instance.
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
            // Double-checked so that at most one parser is built; volatile on parser makes the
            // unlocked read see it complete.
            if (parser == null) {
              synchronized (Record2.class) {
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
}
