// Stand-in for AnyLogic's engine: the space scale; nothing is drawn.
package com.anylogic.engine;

public class Scale
{
	public Scale(double pixelsPerUnit)
	{
	}
}
