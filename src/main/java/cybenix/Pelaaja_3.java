/*
 * Holds one player's values as public fields and has no behaviour of its own, so all reading and
 * updating of varat, tarjous and the rest is done elsewhere. The declarations mirror Pelaaja_1 and
 * Pelaaja_2.
 */
package cybenix;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.presentation.ColorConstants;
import com.anylogic.engine.presentation.ShapeText;

import java.awt.Font;

public class Pelaaja_3
  extends Agent
{
	public double tarjous;
	public String nimi;
	public double varat;
	public double voitetut_kierrokset;
	public boolean kierrosVoitto;
	public double vuorot;
 
	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = new Font("SansSerif", Font.PLAIN, 24);
 
	protected ShapeText text = new ShapeText(SHAPE_DRAW_2D, true, 20.0D, 20.0D, 0.0D, 0.0D, ColorConstants.black, "", _text_Font, ALIGNMENT_LEFT);
 
	/**
	 * Does no setup beyond Agent: the doubles begin at 0.0, nimi at null and kierrosVoitto at
	 * false.
	 */
	public Pelaaja_3(Engine engine, Agent owner, AgentList<? extends Pelaaja_3> ownerPopulation)
	{
		super(engine, owner, ownerPopulation);
	}
}
