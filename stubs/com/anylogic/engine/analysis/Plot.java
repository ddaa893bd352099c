// Stand-in for AnyLogic's engine: a plot of data sets; updateData() runs each data set's updater.
package com.anylogic.engine.analysis;

import com.anylogic.engine.Agent;
import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;
import java.util.List;

public class Plot extends Chart2DPlot implements LevelElement
{
	private final List<DataSet> dataSets;
	private final List<String> titles;

	/**
	 * This stub ignores every drawing argument and keeps only the data sets and titles, whereas
	 * AnyLogic's plot uses those arguments to draw the chart.
	 */
	public Plot(Agent owner, boolean visible, double x, double y, double width, double height, Color backgroundColor, Color borderColor,
		double chartX, double chartY, double chartWidth, double chartHeight, Color chartBackgroundColor, Color chartBorderColor, Color labelsColor,
		double legendSize, int legendPosition, int xScaleType, double xMin, double xMax, int yScaleType, double yMin, double yMax,
		int xGrid, int yGrid, Color xGridColor, Color yGridColor, List<DataSet> dataSets, List<String> titles, List<Chart2DPlot.Appearance> appearances)
	{
		this.dataSets = dataSets;
		this.titles = titles;
	}

	public void updateData()
	{
		for (DataSet dataSet : this.dataSets)
		{
			dataSet.update();
		}
	}

	public int getCount()
	{
		return this.dataSets.size();
	}

	public DataSet get(int index)
	{
		return this.dataSets.get(index);
	}

	public String getTitle(int index)
	{
		return this.titles.get(index);
	}
}
