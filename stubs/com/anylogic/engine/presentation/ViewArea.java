// Stand-in for AnyLogic's engine: a view of the model window; navigating to it prints its name.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

import java.util.HashMap;
import java.util.Map;

public class ViewArea
{
	private final Agent owner;

	public ViewArea(Agent owner, String title, double x, double y, double width, double height)
	{
		this.owner = owner;
	}

	public void navigateTo()
	{
		Map<String, ViewArea> views = new HashMap<>();
		this.owner.getViewAreas(views);
		for (Map.Entry<String, ViewArea> view : views.entrySet())
		{
			if (view.getValue() == this)
			{
				// AnyLogic moves the view; this stub prints the name.
				System.out.println(view.getKey());
			}
		}
	}
}
