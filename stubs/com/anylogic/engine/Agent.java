// Stand-in for AnyLogic's engine: the base of every agent, with the members that the model calls.
// Time and events run on the Engine; traceln and logToDB print what the model window would show;
// animation, space, layout, links and element descriptors are plain members that do nothing.
package com.anylogic.engine;

import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ViewArea;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Keeps only the engine and the owner population given to the constructor; time() reads the
 * Engine's clock, and createAsEmbedded and startAsEmbedded just call doCreate and doStart, which
 * are empty here and overridden by model agents.
 */
public class Agent
{
	public static final int SHAPE_DRAW_2D = 0;
	public static final int SHAPE_DRAW_2D3D = 1;
	public static final int ALIGNMENT_LEFT = 0;
	public static final int LINE_STYLE_SOLID = 0;
	public static final int ARROW_NONE = 0;
	public static final int LAYOUT_USER_DEFINED = 0;
	public static final double SECOND = 1.0D;
	public static final EventTimeout.Mode EVENT_TIMEOUT_MODE_CYCLIC = EventTimeout.Mode.CYCLIC;

	private Engine engine;
	private AgentList<?> population;

	public Agent()
	{
	}

	public Agent(Engine engine, Agent owner, AgentList<?> ownerPopulation)
	{
		this.engine = engine;
		this.population = ownerPopulation;
	}

	protected static Map<String, IElementDescriptor> createElementDescriptors(Class<?> agentClass)
	{
		return Collections.emptyMap();
	}

	public Object getElementProperty(String element, String property)
	{
		return null;
	}

	public Engine getEngine()
	{
		return this.engine;
	}

	public double time()
	{
		return this.engine.time();
	}

	public double toModelTime(double value, double unit)
	{
		return value * unit;
	}

	public void traceln(Object value)
	{
		System.out.println(value);
	}

	public void logToDB(DataSet dataSet, String name)
	{
		System.out.println(name + ": " + dataSet);
	}

	public String getNameOf(EventTimeout event)
	{
		return null;
	}

	public EventTimeout.Mode getModeOf(EventTimeout event)
	{
		return EventTimeout.Mode.ONCE;
	}

	public double getFirstOccurrenceTime(EventTimeout event)
	{
		return 0.0D;
	}

	public double evaluateTimeoutOf(EventTimeout event)
	{
		return 0.0D;
	}

	public void executeActionOf(EventTimeout event)
	{
	}

	public boolean isLoggingToDB(EventOriginator event)
	{
		return false;
	}

	public String getNameOf(Agent agent)
	{
		return null;
	}

	public AgentAnimationSettings getAnimationSettingsOf(Agent agent)
	{
		return null;
	}

	public String getNameOf(AgentList<?> agents)
	{
		return null;
	}

	public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> agents)
	{
		return null;
	}

	public int getViewAreas(Map<String, ViewArea> output)
	{
		return 0;
	}

	public boolean isEmbeddedAgentPresentationVisible(Agent agent)
	{
		return false;
	}

	public void executeShapeControlAction(int shape, int index)
	{
	}

	public void executeShapeControlAction(int shape, int index, String value)
	{
	}

	public void drawLinksToAgents(boolean underAgents, LinkToAgentAnimator animator)
	{
	}

	public List<Object> getEmbeddedObjects()
	{
		return null;
	}

	public AgentList<?> getPopulation()
	{
		return this.population;
	}

	/**
	 * Always returns a new empty list in this stub, whereas AnyLogic returns the agents within the
	 * given distance.
	 */
	@SuppressWarnings("rawtypes")
	public List agentsInRange(double distance)
	{
		return new ArrayList();
	}

	public void setEnvironment(Agent environment)
	{
	}

	public void setXYZ(double x, double y, double z)
	{
	}

	public void setupSpace(double width, double height, double zHeight)
	{
	}

	public void disableSteps()
	{
	}

	public void setNetworkUserDefined()
	{
	}

	public void setLayoutType(int layoutType)
	{
	}

	public void setupInitialConditions_xjal(Class<?> agentClass)
	{
	}

	public void onOwnerChanged_xjal()
	{
	}

	public void instantiateBaseStructure_xjal()
	{
	}

	public void createAsEmbedded()
	{
		doCreate();
	}

	public void startAsEmbedded()
	{
		doStart();
	}

	public void doCreate()
	{
	}

	public void doStart()
	{
	}

	public void doFinish()
	{
	}

	public void onDestroy()
	{
	}
}
