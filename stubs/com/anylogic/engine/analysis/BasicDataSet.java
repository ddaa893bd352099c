// Stand-in for AnyLogic's engine: (x, y) points, keeping the last `capacity` of them.
package com.anylogic.engine.analysis;

import java.util.ArrayDeque;
import java.util.Deque;

public class BasicDataSet
{
	private final int capacity;
	private final Deque<double[]> points = new ArrayDeque<>();

	public BasicDataSet(int capacity)
	{
		this.capacity = capacity;
	}

	public void add(double x, double y)
	{
		if (this.points.size() == this.capacity)
		{
			this.points.removeFirst();
		}
		this.points.addLast(new double[] { x, y });
	}

	public String toString()
	{
		StringBuilder text = new StringBuilder();
		for (double[] point : this.points)
		{
			text.append(" (").append(point[0]).append(", ").append(point[1]).append(")");
		}
		return text.toString().trim();
	}
}
