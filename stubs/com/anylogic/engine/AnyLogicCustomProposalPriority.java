// Stand-in for AnyLogic's engine: an editor hint; does nothing.
package com.anylogic.engine;

public @interface AnyLogicCustomProposalPriority
{
	Type type();

	enum Type
	{
		STATIC_ELEMENT
	}
}
