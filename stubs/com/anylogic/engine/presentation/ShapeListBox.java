// Stand-in for AnyLogic's engine: a list box; items set on it are printed.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;

public class ShapeListBox implements LevelElement
{
	private String[] items;

	public ShapeListBox(Agent owner, boolean visible, double x, double y, double width, double height, Color backgroundColor, Color textColor, boolean enabled, Font font, String[] items, boolean multipleSelection)
	{
		this.items = items;
	}

	public void setItems(String[] items)
	{
		this.items = items;
		// Printing is only in this stub; AnyLogic shows the items.
		System.out.println(Arrays.toString(items));
	}
}
