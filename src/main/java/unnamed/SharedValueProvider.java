package unnamed;

import v.v.b.a;
import v.v.c.q;

/**
 * Returns the value given at construction, cast to h0. Index 0 and 1 behave alike; any other index
 * throws a NullPointerException.
 */
public final class SharedValueProvider extends q implements a<v.a.a.a.u0.b.h0> {
  public final int index;

  public final Object value;

  @Override
  public final v.a.a.a.u0.b.h0 invoke() {
    Object result;
    switch (index) {
      default:
        throw null;
      case 1:
        result = ((v.a.a.a.u0.b.h0) value);
        break;
      case 0:
        result = ((v.a.a.a.u0.b.h0) value);
        break;
    }
    return (v.a.a.a.u0.b.h0) result;
  }

  public SharedValueProvider(int index, Object value) {
    super(0);
    this.index = index;
    this.value = value;
  }
}
