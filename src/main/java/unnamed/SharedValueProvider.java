package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.descriptors.ReceiverParameterDescriptor;

/**
 * Returns the value given at construction, cast to ReceiverParameterDescriptor. Index 0 and 1 behave alike; any other index
 * throws a NullPointerException.
 */
public final class SharedValueProvider extends Lambda<ReceiverParameterDescriptor> implements Function0<ReceiverParameterDescriptor> {
  public final int index;

  public final Object value;

  @Override
  public final ReceiverParameterDescriptor invoke() {
    Object result;
    switch (index) {
      default:
        throw null;
      case 1:
        result = ((ReceiverParameterDescriptor) value);
        break;
      case 0:
        result = ((ReceiverParameterDescriptor) value);
        break;
    }
    return (ReceiverParameterDescriptor) result;
  }

  public SharedValueProvider(int index, Object value) {
    super(0);
    this.index = index;
    this.value = value;
  }
}
