package com.torlanix.graphql.api.ixrorix

import e.d.a.g.t.p

/**
 * The result is nullable, and items pass through with no conversion.
 */
object Data1ValueReader : Function1<p.a, String?> {
  override operator fun invoke(reader: p.a): String? = reader.readString()
}
