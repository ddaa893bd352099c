// Stand-in for AnyLogic's engine: a rectangle; nothing is drawn.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;

public class ShapeRectangle implements LevelElement
{
	public ShapeRectangle(int drawMode, boolean visible, double x, double y, double z, double rotation, Color lineColor, Color fillColor, double width, double height, double depth, double lineWidth, int lineStyle)
	{
	}
}
