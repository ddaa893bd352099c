// Stand-in for AnyLogic's engine: a file chooser; the console sets value to the chosen path and calls action().
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;
import java.awt.Font;

public abstract class ShapeFileChooser implements LevelElement
{
	public static final int TYPE_UPLOAD = 0;

	public String value;

	public ShapeFileChooser(Agent owner, boolean visible, double x, double y, double width, double height, Color backgroundColor, Color textColor, boolean enabled, Font font, String value, int type, String filter, String fileName)
	{
		this.value = value;
	}

	public abstract void action();

	public void destroy()
	{
	}
}
