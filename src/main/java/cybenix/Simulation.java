package cybenix;

import com.anylogic.engine.Engine;

/**
 * Starts the model: the engine, the root agent Main, and the console that stands in for the model window.
 */
public class Simulation
{
	public static void main(String[] args)
	{
		Engine engine = new Engine();
		Main root = new Main(engine, null, null);
		root.doCreate();
		root.doStart();
		engine.runConsole(root, System.in);
	}
}
