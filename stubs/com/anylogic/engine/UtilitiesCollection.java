// Stand-in for AnyLogic's engine: collection helpers.
package com.anylogic.engine;

import java.util.Collection;
import java.util.Collections;

public class UtilitiesCollection
{
	@SafeVarargs
	public static <T> boolean addAll(Collection<? super T> collection, T... items)
	{
		return Collections.addAll(collection, items);
	}
}
