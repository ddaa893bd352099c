// Stand-in for AnyLogic's engine: a timeout event. start() schedules its first occurrence at the owner's
// getFirstOccurrenceTime; firing runs the owner's executeActionOf, and a cyclic one comes again after
// the owner's evaluateTimeoutOf.
package com.anylogic.engine;

public class EventTimeout implements EventOriginator
{
	public enum Mode
	{
		ONCE, CYCLIC
	}

	private final Agent owner;
	double time;
	long order;

	public EventTimeout(Agent owner)
	{
		this.owner = owner;
	}

	public void start()
	{
		this.owner.getEngine().schedule(this, this.owner.getFirstOccurrenceTime(this));
	}

	void fire()
	{
		this.owner.executeActionOf(this);
		if (this.owner.getModeOf(this) == Mode.CYCLIC)
		{
			this.owner.getEngine().schedule(this, this.time + this.owner.evaluateTimeoutOf(this));
		}
	}

	public void onDestroy()
	{
		this.owner.getEngine().cancel(this);
	}
}
