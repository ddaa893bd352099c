// Stand-in for AnyLogic's engine: the chart settings that the model names; nothing is drawn.
package com.anylogic.engine.analysis;

public class Chart
{
	public static final int SOUTH = 0;
	public static final int SCALE_AUTO = 0;
	public static final int SCALE_FIXED = 1;
	public static final int GRID_DEFAULT = 0;
	public static final int INTERPOLATION_LINEAR = 0;
	public static final int POINT_CIRCLE = 0;
}
