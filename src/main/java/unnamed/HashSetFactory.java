/*
 * Supplies a new empty HashSet of strings on each invoke through two shared instances whose
 * indexes 0 and 1 behave alike; any other index throws a NullPointerException.
 */
package unnamed;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HashSetFactory extends Lambda<HashSet<String>> implements Function0<HashSet<String>> {
  public static final HashSetFactory plainSetFactory = new HashSetFactory(0);

  public static final HashSetFactory secondSetFactory = new HashSetFactory(1);

  public final int index;

  @Override
  public final HashSet<String> invoke() {
    HashSet<String> result;
    switch (index) {
      default:
        throw null;
      case 1:
        result = new HashSet<String>();
        break;
      case 0:
        result = new HashSet<String>();
        break;
    }
    return result;
  }

  public HashSetFactory(int index) {
    // The 0 passed to Lambda is the arity of invoke, which takes no arguments.
    super(0);
    this.index = index;
  }
}
