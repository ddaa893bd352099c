// Stand-in for AnyLogic's engine: how a data set is drawn in a plot; nothing is drawn.
package com.anylogic.engine.analysis;

import java.awt.Color;

public class Chart2DPlot extends Chart
{
	public static class Appearance
	{
		public Appearance(Color color, boolean line, int interpolation, double width, int pointStyle)
		{
		}
	}
}
