// Stand-in for AnyLogic's engine and its model window. The engine is an event queue in model time
// (seconds). The console stands in for the window: each line of input is one user action, `NAME` presses
// the button held in the root's field NAME, `NAME PATH` chooses PATH in the file chooser NAME; after each
// line model time runs on by one second. End of input ends the model.
package com.anylogic.engine;

import com.anylogic.engine.presentation.ShapeButton;
import com.anylogic.engine.presentation.ShapeFileChooser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.PriorityQueue;

public class Engine
{
	private double time;
	private long scheduled;
	private final PriorityQueue<EventTimeout> events = new PriorityQueue<>(
		Comparator.<EventTimeout>comparingDouble(e -> e.time).thenComparingLong(e -> e.order));

	public double time()
	{
		return this.time;
	}

	void schedule(EventTimeout event, double at)
	{
		event.time = at;
		event.order = this.scheduled++;
		this.events.add(event);
	}

	void cancel(EventTimeout event)
	{
		this.events.remove(event);
	}

	public void runFor(double duration)
	{
		double end = this.time + duration;
		while (!this.events.isEmpty() && this.events.peek().time <= end)
		{
			EventTimeout event = this.events.poll();
			this.time = event.time;
			event.fire();
		}
		this.time = end;
	}

	public void runConsole(Agent root, InputStream input)
	{
		BufferedReader lines = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
		try
		{
			for (String line = lines.readLine(); line != null; line = lines.readLine())
			{
				String[] words = line.trim().split("\\s+", 2);
				Object control = control(root, words[0]);
				if (control instanceof ShapeButton)
				{
					((ShapeButton) control).action();
				}
				else if (control instanceof ShapeFileChooser)
				{
					((ShapeFileChooser) control).value = words.length > 1 ? words[1] : "";
					((ShapeFileChooser) control).action();
				}
				else
				{
					System.out.println("Unknown control: " + words[0]);
				}
				runFor(1.0D);
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		root.doFinish();
		root.onDestroy();
	}

	private static Object control(Agent root, String name)
	{
		try
		{
			Field field = root.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(root);
		}
		catch (NoSuchFieldException | IllegalAccessException e)
		{
			return null;
		}
	}
}
