// Stand-in for AnyLogic's engine: marks generated code; does nothing.
package com.anylogic.engine;

public @interface AnyLogicInternalCodegenAPI
{
}
