/*
 * Runs a three-player bidding game as an AnyLogic agent. Each round reads three bid and name pairs
 * from a comma-delimited input file, picks a winner, and updates the embedded players' funds,
 * turns and win counts. It then appends one CSV line per player to an output file and refreshes
 * the round label, the winner list and six per-second plots. The "Alusta peli" button loads names
 * and switches to the game view, and each "Uusi kierros" press runs laskeVoittaja. That call goes
 * through hae_bidit, selvitä_nollat, the winner choice, vie_tiedot and päivitä_tekstit in that
 * order. The shared state is bidit (index i is player i+1), Kierros and Voittajat, and the two
 * file choosers must point input and file at real files before either button is pressed.
 */
package cybenix;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventOriginator;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.analysis.BasicDataSet;
import com.anylogic.engine.analysis.Chart;
import com.anylogic.engine.analysis.Chart2DPlot;
import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.analysis.DataUpdater_xjal;
import com.anylogic.engine.analysis.Plot;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.ColorConstants;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptorUtils;
import com.anylogic.engine.presentation.ShapeButton;
import com.anylogic.engine.presentation.ShapeEmbeddedObjectPresentation;
import com.anylogic.engine.presentation.ShapeFileChooser;
import com.anylogic.engine.presentation.ShapeListBox;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeRectangle;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.ViewArea;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Main
  extends Agent
{
	/**
	 * Output file opened in append mode. vie_tiedot writes three lines per round and then closes
	 * it, and the fileChooser control repoints it with setFile.
	 */
	public TextFile file = new TextFile(this, "/cybenix/", TextFile.WRITE_APPEND, "", null, null);
	/**
	 * Input file with ',' as separator. hae_bidit and the _button handler each consume six lines,
	 * a bid then a name for each player in order, and then close it.
	 */
	public TextFile input = new TextFile(this, "/cybenix/", TextFile.READ, "", null, new char[] { ',' });
	/**
	 * Round counter. setupPlainVariables_Main_xjal sets it to 1 and päivitä_tekstit raises it
	 * after every round. It is the round field of each CSV line and the X value of all six plots.
	 */
	public int Kierros;
	/**
	 * Names of round winners in play order, plus "Ei voittajaa" for all-zero rounds.
	 * päivitä_tekstit copies the whole list into the listbox each round.
	 */
	public ArrayList<String> Voittajat = new ArrayList<>();
	/**
	 * Current round's bids: cleared at round start, then exactly three values in pelaaja_1,
	 * pelaaja_2, pelaaja_3 order. Winner selection, selvitä_nollat and vie_tiedot all rely on
	 * index i meaning player i+1.
	 */
	public ArrayList<Double> bidit = new ArrayList<>();
	/**
	 * Filled once in doCreate with the three embedded players in order.
	 */
	public ArrayList<Agent> Pelaajat = new ArrayList<>();
  
	/**
	 * Static, so the descriptor map is built once per class and shared by every Main instance.
	 */
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(Main.class);
  
	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors()
	{
		return elementDesciptors_xjal;
	}
  
	/**
	 * Static, so every instance reports the same Scale object through getScale.
	 */
	@AnyLogicCustomProposalPriority(type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT) public static final Scale scale = new Scale(10.0D);
  
	public Scale getScale()
	{
		return scale;
	}
  
	/**
	 * Six plot refresh timers, one per plot. getModeOf, getFirstOccurrenceTime and
	 * evaluateTimeoutOf make each one cyclic, first firing at time 0 and then every second of
	 * model time, and executeActionOf refreshes the matching plot.
	 */
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot_autoUpdateEvent_xjal = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot2_autoUpdateEvent_xjal = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot3_autoUpdateEvent_xjal = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot1_autoUpdateEvent_xjal = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot4_autoUpdateEvent_xjal = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot5_autoUpdateEvent_xjal = new EventTimeout(this);
  
	@AnyLogicInternalCodegenAPI
	protected static final int _STATECHART_COUNT_xjal = 0;
  
	/**
	 * Matches by identity against the six timer fields; any other timeout is named by the
	 * superclass.
	 */
	@AnyLogicInternalCodegenAPI
	public String getNameOf(EventTimeout _e)
	{
		if (_e == _plot_autoUpdateEvent_xjal) {
			return "plot auto update event";
		}
		if (_e == _plot2_autoUpdateEvent_xjal) {
			return "plot2 auto update event";
		}
		if (_e == _plot3_autoUpdateEvent_xjal) {
			return "plot3 auto update event";
		}
		if (_e == _plot1_autoUpdateEvent_xjal) {
			return "plot1 auto update event";
		}
		if (_e == _plot4_autoUpdateEvent_xjal) {
			return "plot4 auto update event";
		}
		if (_e == _plot5_autoUpdateEvent_xjal) {
			return "plot5 auto update event";
		}
		return super.getNameOf(_e);
	}
  
	/**
	 * All six plot timers repeat; the superclass decides for any other event.
	 */
	@AnyLogicInternalCodegenAPI
	public EventTimeout.Mode getModeOf(EventTimeout _e)
	{
		if (_e == _plot_autoUpdateEvent_xjal) {
			return EVENT_TIMEOUT_MODE_CYCLIC;
		}
		if (_e == _plot2_autoUpdateEvent_xjal) {
			return EVENT_TIMEOUT_MODE_CYCLIC;
		}
		if (_e == _plot3_autoUpdateEvent_xjal) {
			return EVENT_TIMEOUT_MODE_CYCLIC;
		}
		if (_e == _plot1_autoUpdateEvent_xjal) {
			return EVENT_TIMEOUT_MODE_CYCLIC;
		}
		if (_e == _plot4_autoUpdateEvent_xjal) {
			return EVENT_TIMEOUT_MODE_CYCLIC;
		}
		if (_e == _plot5_autoUpdateEvent_xjal) {
			return EVENT_TIMEOUT_MODE_CYCLIC;
		}
		return super.getModeOf(_e);
	}
  
	/**
	 * The first tick at time zero lets each plot record its starting point before any round is
	 * played.
	 */
	@AnyLogicInternalCodegenAPI
	public double getFirstOccurrenceTime(EventTimeout _e)
	{
		if (_e == _plot_autoUpdateEvent_xjal)
		{
			return toModelTime(0.0D, SECOND);
		}
		if (_e == _plot2_autoUpdateEvent_xjal)
		{
			return toModelTime(0.0D, SECOND);
		}
		if (_e == _plot3_autoUpdateEvent_xjal)
		{
			return toModelTime(0.0D, SECOND);
		}
		if (_e == _plot1_autoUpdateEvent_xjal)
		{
			return toModelTime(0.0D, SECOND);
		}
		if (_e == _plot4_autoUpdateEvent_xjal)
		{
			return toModelTime(0.0D, SECOND);
		}
		if (_e == _plot5_autoUpdateEvent_xjal)
		{
			return toModelTime(0.0D, SECOND);
		}
		return super.getFirstOccurrenceTime(_e);
	}
  
	/**
	 * A period of 1 second converted to model time units with toModelTime, so the refresh rate
	 * does not depend on the model's time unit.
	 */
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(EventTimeout _e)
	{
		if (_e == _plot_autoUpdateEvent_xjal)
		{
			return toModelTime(1.0D, SECOND);
		}
		if (_e == _plot2_autoUpdateEvent_xjal)
		{
			return toModelTime(1.0D, SECOND);
		}
		if (_e == _plot3_autoUpdateEvent_xjal)
		{
			return toModelTime(1.0D, SECOND);
		}
		if (_e == _plot1_autoUpdateEvent_xjal)
		{
			return toModelTime(1.0D, SECOND);
		}
		if (_e == _plot4_autoUpdateEvent_xjal)
		{
			return toModelTime(1.0D, SECOND);
		}
		if (_e == _plot5_autoUpdateEvent_xjal)
		{
			return toModelTime(1.0D, SECOND);
		}
		return super.evaluateTimeoutOf(_e);
	}
  
	/**
	 * Each tick calls updateData on its plot, which runs that plot's DataUpdater. The updater adds
	 * a point only if model time has moved since its last point.
	 */
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(EventTimeout _e)
	{
		if (_e == _plot_autoUpdateEvent_xjal)
		{
			plot.updateData();
			return;
		}
		if (_e == _plot2_autoUpdateEvent_xjal)
		{
			plot2.updateData();
			return;
		}
		if (_e == _plot3_autoUpdateEvent_xjal)
		{
			plot3.updateData();
			return;
		}
		if (_e == _plot1_autoUpdateEvent_xjal)
		{
			plot1.updateData();
			return;
		}
		if (_e == _plot4_autoUpdateEvent_xjal)
		{
			plot4.updateData();
			return;
		}
		if (_e == _plot5_autoUpdateEvent_xjal)
		{
			plot5.updateData();
			return;
		}
		super.executeActionOf(_e);
	}
  
	/**
	 * Each player has its own animation settings object, which getAnimationSettingsOf returns by
	 * identity.
	 */
	@AnyLogicInternalCodegenAPI
	private static final AgentAnimationSettings _pelaaja_1_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);
  
	@AnyLogicInternalCodegenAPI
	private static final AgentAnimationSettings _pelaaja_2_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);
  
	@AnyLogicInternalCodegenAPI
	private static final AgentAnimationSettings _pelaaja_3_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);
  
	/**
	 * The three embedded players. This class reads and writes their tarjous, nimi, varat, vuorot,
	 * voitetut_kierrokset and kierrosVoitto fields and their text label.
	 */
	public Pelaaja_1 pelaaja_1;
	public Pelaaja_2 pelaaja_2;
	public Pelaaja_3 pelaaja_3;
  
	/**
	 * Identity lookup, so only these exact three objects get these names; any other agent is named
	 * by the superclass.
	 */
	public String getNameOf(Agent ao)
	{
		if (ao == pelaaja_1) {
			return "pelaaja_1";
		}
		if (ao == pelaaja_2) {
			return "pelaaja_2";
		}
		if (ao == pelaaja_3) {
			return "pelaaja_3";
		}
		return super.getNameOf(ao);
	}
  
	/**
	 * Same identity dispatch as getNameOf, returning each player's own settings object.
	 */
	public AgentAnimationSettings getAnimationSettingsOf(Agent ao)
	{
		if (ao == pelaaja_1) {
			return _pelaaja_1_animationSettings_xjal;
		}
		if (ao == pelaaja_2) {
			return _pelaaja_2_animationSettings_xjal;
		}
		if (ao == pelaaja_3) {
			return _pelaaja_3_animationSettings_xjal;
		}
		return super.getAnimationSettingsOf(ao);
	}
  
	public String getNameOf(AgentList<?> aolist)
	{
		return super.getNameOf(aolist);
	}
  
	public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> aolist)
	{
		return super.getAnimationSettingsOf(aolist);
	}
  
	/**
	 * Creates the player with this agent as owner and no population. Called from
	 * instantiateBaseStructureThis_xjal before any shapes exist.
	 */
	protected Pelaaja_1 instantiate_pelaaja_1_xjal()
	{
		return new Pelaaja_1(getEngine(), this, null);
	}
  
	/**
	 * No parameters to set; the call still runs in doCreate before doBeforeCreate.
	 */
	private void setupParameters_pelaaja_1_xjal(Pelaaja_1 self, TableInput _t) {}
  
	/**
	 * Sets each player's environment to this agent and places it at the same point as its
	 * presentation shape: (90, 820), (90, 960) and (460, 820) for players 1 to 3.
	 */
	@AnyLogicInternalCodegenAPI
	private void doBeforeCreate_pelaaja_1_xjal(Pelaaja_1 self, TableInput _t)
	{
		self.setEnvironment(this);
		self.setXYZ(90.0D, 820.0D, 0.0D);
	}
  
	protected Pelaaja_2 instantiate_pelaaja_2_xjal()
	{
		return new Pelaaja_2(getEngine(), this, null);
	}
  
	private void setupParameters_pelaaja_2_xjal(Pelaaja_2 self, TableInput _t) {}
  
	@AnyLogicInternalCodegenAPI
	private void doBeforeCreate_pelaaja_2_xjal(Pelaaja_2 self, TableInput _t)
	{
		self.setEnvironment(this);
		self.setXYZ(90.0D, 960.0D, 0.0D);
	}
  
	protected Pelaaja_3 instantiate_pelaaja_3_xjal()
	{
		return new Pelaaja_3(getEngine(), this, null);
	}
  
	private void setupParameters_pelaaja_3_xjal(Pelaaja_3 self, TableInput _t) {}
  
	@AnyLogicInternalCodegenAPI
	private void doBeforeCreate_pelaaja_3_xjal(Pelaaja_3 self, TableInput _t)
	{
		self.setEnvironment(this);
		self.setXYZ(460.0D, 820.0D, 0.0D);
	}
  
	/**
	 * Reads six lines in a fixed order: bid 1, name 1, bid 2, name 2, bid 3, name 3. Each bid is
	 * trimmed and parsed with Double.parseDouble, so a non-numeric bid line throws
	 * NumberFormatException before bidit is touched. The values are stored on the players and
	 * appended to bidit. Callers in this class read bidit rather than the returned array.
	 */
	double[] hae_bidit()
	{
		this.pelaaja_1.tarjous = Double.parseDouble(this.input.readLine().trim());
		this.pelaaja_1.nimi = this.input.readLine().trim();
		this.pelaaja_2.tarjous = Double.parseDouble(this.input.readLine().trim());
		this.pelaaja_2.nimi = this.input.readLine().trim();
		this.pelaaja_3.tarjous = Double.parseDouble(this.input.readLine().trim());
		this.pelaaja_3.nimi = this.input.readLine().trim();
		// Closes input right after the six reads, before any bid is added to bidit.
		this.input.close();
		
		double pelaaja_1_bid = this.pelaaja_1.tarjous;
		double pelaaja_2_bid = this.pelaaja_2.tarjous;
		double pelaaja_3_bid = this.pelaaja_3.tarjous;
		
		// Appends rather than replaces, so callers clear bidit first to keep its size at three.
		this.bidit.add(pelaaja_1_bid);
		this.bidit.add(pelaaja_2_bid);
		this.bidit.add(pelaaja_3_bid);
		
		// Echoes the three bids to the model console in player order.
		traceln(pelaaja_1_bid);
		traceln(pelaaja_2_bid);
		traceln(pelaaja_3_bid);
		
		return new double[] { pelaaja_1_bid, pelaaja_2_bid, pelaaja_3_bid };
	}
  
	/**
	 * Highest-bid rule. The winner is the largest bid, with ties broken uniformly at random, and
	 * the winner's varat grows by 1000 minus that bid. Returns true for an all-zero round and
	 * false otherwise. Example: bids 200, 500, 500 give max 500 and tied indices [1, 2]; one of
	 * players 2 and 3 is drawn and gains 500.
	 */
	boolean laske_voittaja()
	{
		// Drops last round's bids so hae_bidit leaves exactly three entries.
		this.bidit.clear();
    
		hae_bidit();
    
		// Check if all bids are zero
		boolean kaikki_nollia = selvitä_nollat();
		// An all-zero round still writes CSV lines and advances the round, but pays no pot.
		if (kaikki_nollia)
		{
			vie_tiedot();
			päivitä_tekstit();
			return true;
		}
    
		// Find the maximum bid
		double max = Collections.max(this.bidit);
    
		// Collect indices of all bids equal to the maximum
		List<Integer> maxIndices = new ArrayList<>();
		// Double elements are unboxed, so this is a numeric comparison with max, and every index
		// holding the maximum is collected.
		for (int i = 0; i < this.bidit.size(); i++) {
			if (this.bidit.get(i) == max) {
				maxIndices.add(i);
			}
		}
    
		// Randomly select one of the max bid indices
		Random rand = new Random();
		// A fresh java.util.Random is created on each call, and nextInt(size) gives each tied
		// index equal chance; with no tie the only index is picked.
		int randomIndex = maxIndices.get(rand.nextInt(maxIndices.size()));
    
		// Assign the pot to the winner
		if (randomIndex == 0)
		{
			// Pot is 1000 minus the winning bid; a max of 300 adds 700 to the winner's varat.
			double potti = 1000.0D - max;
			this.pelaaja_1.varat += potti;
			this.Voittajat.add(this.pelaaja_1.nimi);
			this.pelaaja_1.voitetut_kierrokset += 1.0D;
			this.pelaaja_1.kierrosVoitto = true;
		}
		else if (randomIndex == 1)
		{
			double potti = 1000.0D - max;
			this.pelaaja_2.varat += potti;
			this.Voittajat.add(this.pelaaja_2.nimi);
			this.pelaaja_2.voitetut_kierrokset += 1.0D;
			this.pelaaja_2.kierrosVoitto = true;
		}
		else if (randomIndex == 2)
		{
			double potti = 1000.0D - max;
			this.pelaaja_3.varat += potti;
			this.Voittajat.add(this.pelaaja_3.nimi);
			this.pelaaja_3.voitetut_kierrokset += 1.0D;
			this.pelaaja_3.kierrosVoitto = true;
		}
		else
		{
			traceln("Virhe");
		}
    
		// Save data and update
		vie_tiedot();
		// Runs after vie_tiedot, so the CSV lines for round n carry n and the label then moves to
		// n+1.
		päivitä_tekstit();
		return false;
	}
  
	/**
	 * Counts bids exactly equal to 0.0. It also charges one vuorot to every player whose bid is
	 * above zero, so a negative bid is neither counted as zero nor charged. It needs at least
	 * three entries in bidit. Example: bids 0, 400, 0 lower pelaaja_2.vuorot by 1 and return
	 * false. Only when all bids are zero does it add "Ei voittajaa" to Voittajat and return true.
	 */
	boolean selvitä_nollat()
	{
		List<Integer> zeroIndices = new ArrayList<>();
    
		// Collect indices of bids that are zero
		for (int i = 0; i < this.bidit.size(); i++) {
			if (this.bidit.get(i) == 0.0D) {
				zeroIndices.add(i);
			}
		}
    
		// Use up a turn for each player who made a positive bid
		if (this.bidit.get(0) > 0.0D) {
			this.pelaaja_1.vuorot -= 1.0D;
		}
		if (this.bidit.get(1) > 0.0D) {
			this.pelaaja_2.vuorot -= 1.0D;
		}
		if (this.bidit.get(2) > 0.0D) {
			this.pelaaja_3.vuorot -= 1.0D;
		}
    
		// Check if all bids are zero
		if (zeroIndices.size() == this.bidit.size())
		{
			// The all-zero marker entry keeps Voittajat at one entry per round in the listbox.
			this.Voittajat.add("Ei voittajaa");
			return true;
		}
		return false;
	}
  
	/**
	 * Moves to the next round, then refreshes the round label and rebuilds the listbox from the
	 * whole winner list.
	 */
	void päivitä_tekstit()
	{
		// Runs after vie_tiedot in every path, so the number written to the file is the round just
		// played.
		this.Kierros += 1;
  
		this.text.setText("Kierros " + this.Kierros);
		// A fresh array on each call, so the listbox always mirrors Voittajat in full.
		String[] newItems = this.Voittajat.toArray(new String[0]);
		this.listbox.setItems(newItems);
	}
  
	/**
	 * Writes one line per player: player number, Kierros, varat, that player's bid, kierrosVoitto,
	 * voitetut_kierrokset and vuorot. Example: "1,3,1700.0,300.0,true,2.0,8.0". bidit must already
	 * hold three entries.
	 */
	void vie_tiedot()
	{
		this.file.println("1," + this.Kierros + "," + this.pelaaja_1.varat + "," + this.bidit.get(0) + "," + this.pelaaja_1.kierrosVoitto + "," + this.pelaaja_1.voitetut_kierrokset + "," + this.pelaaja_1.vuorot);
    
		this.file.println("2," + this.Kierros + "," + this.pelaaja_2.varat + "," + this.bidit.get(1) + "," + this.pelaaja_2.kierrosVoitto + "," + this.pelaaja_2.voitetut_kierrokset + "," + this.pelaaja_2.vuorot);
    
		this.file.println("3," + this.Kierros + "," + this.pelaaja_3.varat + "," + this.bidit.get(2) + "," + this.pelaaja_3.kierrosVoitto + "," + this.pelaaja_3.voitetut_kierrokset + "," + this.pelaaja_3.vuorot);

		// The file is closed after every three-line batch.
		this.file.close();
	}
  
	/**
	 * Lowest-bid rule with weighted chance, run by the "Uusi kierros" button. Only bids above zero
	 * compete, and a tie on the lowest bid is broken uniformly. Otherwise the lowest bid wins with
	 * a percentage chance of 40 plus a tenth of its gap to the second bid. The second bid wins
	 * with 40 plus a tenth of its gap to the highest, and the highest bid takes any remainder.
	 * Returns true when no one can win and false otherwise.
	 */
	boolean laskeVoittaja()
	{
	// Clears the previous round's bids so hae_bidit's appends give exactly three.
	this.bidit.clear();
	
	hae_bidit();
	
	// Check if all bids are zero
	boolean kaikki_nollia = selvitä_nollat();
	// All bids are zero: the round is logged and advanced with no winner.
	if (kaikki_nollia)
	{
		vie_tiedot();
		päivitä_tekstit();
		return true;
	}
	
	// Find the lowest, second lowest, and highest nonzero bids
	List<Double> kelpoTarjoukset = new ArrayList<>();
	// Keeps only bids above zero; zero and negative bids take no part in the winner choice.
	for (int i = 0; i < this.bidit.size(); i++) {
		if (this.bidit.get(i) > 0.0D) {
			kelpoTarjoukset.add(this.bidit.get(i));
		}
	}
	
	// Reached when no bid is positive but not all are zero, that is, some bid is negative. The
	// round is logged and advanced, but no Voittajat entry is added.
	if (kelpoTarjoukset.isEmpty())
	{
		vie_tiedot();
		päivitä_tekstit();
		return true;
	}
	
	// Ascending sort, so index 0 is the lowest positive bid.
	Collections.sort(kelpoTarjoukset);
	double pieninTarjous = kelpoTarjoukset.get(0);
	// With one positive bid, the second and highest values fall back to the lowest, so all three
	// equal that bid.
	double tPieninTarjous = kelpoTarjoukset.size() > 1 ? kelpoTarjoukset.get(1) : pieninTarjous;
	double korkeinTarjous = kelpoTarjoukset.size() > 2 ? kelpoTarjoukset.get(2) : tPieninTarjous;
	
	// Check for ties in the lowest bid
	List<Integer> samatTarjouksetIndeksit = new ArrayList<>();
	// Searches the full bidit, because winner positions must be player indices, not positions in
	// the sorted list.
	for (int i = 0; i < this.bidit.size(); i++) {
		if (this.bidit.get(i) == pieninTarjous) {
			samatTarjouksetIndeksit.add(i);
		}
	}
	
	int voittajaIndeksi = 0;
	Random rand = new Random();
	// A tie on the lowest bid, such as 200, 200, 500, picks index 0 or 1 with equal chance and
	// skips the weighted draw.
	if (samatTarjouksetIndeksit.size() > 1) {
		voittajaIndeksi = samatTarjouksetIndeksit.get(rand.nextInt(samatTarjouksetIndeksit.size()));
	}
	else
	{
		// Example: bids 100, 300, 600 give 40 + 200/10 = 60 for the lowest and 40 + 300/10 = 70
		// for the second. A draw in [0, 100) below 60 picks the 100 bid and anything else picks
		// the 300 bid, so 600 cannot win here.
		double pieninVoittoTodennäköisyys = 40.0D + (tPieninTarjous - pieninTarjous) / 10.0D;
		// With one positive bid this share is 0. The draw then splits between the lowest and
		// highest branches, and both resolve to the same bidder, so a lone positive bidder always
		// wins.
		double tPieninVoittoTodennäköisyys = kelpoTarjoukset.size() > 1 ? 40.0D + (korkeinTarjous - tPieninTarjous) / 10.0D : 0.0D;
		
		// Uniform value in [0, 100), compared against cumulative percentages.
		double satunnaisArvo = rand.nextDouble() * 100.0D;
		if (satunnaisArvo < pieninVoittoTodennäköisyys) {
			// indexOf returns the first player holding the value. With bids 100, 300, 300 the
			// second and highest branches both pick index 1.
			voittajaIndeksi = this.bidit.indexOf(pieninTarjous);
		} else if (satunnaisArvo < pieninVoittoTodennäköisyys + tPieninVoittoTodennäköisyys) {
			voittajaIndeksi = this.bidit.indexOf(tPieninTarjous);
		} else {
			voittajaIndeksi = this.bidit.indexOf(korkeinTarjous);
		}
	}
	
	// Assign the pot to the winner
	double potti = this.bidit.get(voittajaIndeksi) - 1000.0D;
	// The pot just computed is the winning bid minus 1000, so a winning bid of 100 adds -900 to
	// that player's varat.
	if (voittajaIndeksi == 0)
	{
		this.pelaaja_1.varat += potti;
		this.Voittajat.add(this.pelaaja_1.nimi);
		this.pelaaja_1.voitetut_kierrokset += 1.0D;
		this.pelaaja_1.kierrosVoitto = true;
	}
	else if (voittajaIndeksi == 1)
	{
		this.pelaaja_2.varat += potti;
		this.Voittajat.add(this.pelaaja_2.nimi);
		this.pelaaja_2.voitetut_kierrokset += 1.0D;
		this.pelaaja_2.kierrosVoitto = true;
	}
	else if (voittajaIndeksi == 2)
	{
		this.pelaaja_3.varat += potti;
		this.Voittajat.add(this.pelaaja_3.nimi);
		this.pelaaja_3.voitetut_kierrokset += 1.0D;
		this.pelaaja_3.kierrosVoitto = true;
	}
	else
	{
		traceln("Virhe: voittajan indeksi ei löytynyt.");
	}
	
	// Save data and update
	vie_tiedot();
	päivitä_tekstit();
	return false;
	}
  
	/**
	 * Model time, used by every plot updater to add at most one point per time instant.
	 */
	private double _datasetUpdateTime_xjal()
	{
		return time();
	}
  
	/**
	 * Plots plot, plot2 and plot3 draw each player's remaining vuorot against Kierros, so their X
	 * values advance only when a round ends.
	 */
	@AnyLogicInternalCodegenAPI
	private double __plot_expression0_dataSet_xjal_XValue()
	{
		return this.Kierros;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot_expression0_dataSet_xjal_YValue()
	{
		return this.pelaaja_1.vuorot;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot2_expression0_dataSet_xjal_XValue()
	{
		return this.Kierros;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot2_expression0_dataSet_xjal_YValue()
	{
		return this.pelaaja_2.vuorot;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot3_expression0_dataSet_xjal_XValue()
	{
		return this.Kierros;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot3_expression0_dataSet_xjal_YValue()
	{
		return this.pelaaja_3.vuorot;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot1_expression0_dataSet_xjal_XValue()
	{
		return this.Kierros;
	}
  
	/**
	 * Plots plot1, plot4 and plot5 draw each player's varat against Kierros.
	 */
	@AnyLogicInternalCodegenAPI
	private double __plot1_expression0_dataSet_xjal_YValue()
	{
		return this.pelaaja_1.varat;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot4_expression0_dataSet_xjal_XValue()
	{
		return this.Kierros;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot4_expression0_dataSet_xjal_YValue()
	{
		return this.pelaaja_2.varat;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot5_expression0_dataSet_xjal_XValue()
	{
		return this.Kierros;
	}
  
	@AnyLogicInternalCodegenAPI
	private double __plot5_expression0_dataSet_xjal_YValue()
	{
		return this.pelaaja_3.varat;
	}
 
	/**
	 * loppuTulokset covers the plot area to the right, peliMain covers the game controls below,
	 * and the origin area holds the file choosers and the "Alusta peli" button.
	 */
	public ViewArea loppuTulokset = new ViewArea(this, null, 1020.0D, 0.0D, 1000.0D, 600.0D);
	public ViewArea peliMain = new ViewArea(this, null, 0.0D, 620.0D, 1000.0D, 600.0D);
	public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0.0D, 0.0D, 1000.0D, 600.0D);
 
	/**
	 * Adds to the map only when it is non-null, but always returns 3 plus the superclass count.
	 */
	@AnyLogicInternalCodegenAPI
	public int getViewAreas(Map<String, ViewArea> _output)
	{
		if (_output != null)
		{
			_output.put("loppuTulokset", this.loppuTulokset);
			_output.put("peliMain", this.peliMain);
			_output.put("_origin_VA", this._origin_VA);
		}
		return 3 + super.getViewAreas(_output);
	}
 
	/**
	 * The _button, _inputChooser and _fileChooser fonts below reuse the same Font object as _TEST.
	 */
	@AnyLogicInternalCodegenAPI
	protected static final Font _listbox_Font = new Font("Dialog", Font.BOLD, 16);
 
	@AnyLogicInternalCodegenAPI
	protected static final Font _TEST_Font = new Font("Dialog", Font.PLAIN, 11);
 
	@AnyLogicInternalCodegenAPI
	protected static final Font _button_Font = _TEST_Font;
 
	@AnyLogicInternalCodegenAPI
	protected static final Font _inputChooser_Font = _TEST_Font;
 
	@AnyLogicInternalCodegenAPI
	protected static final Font _fileChooser_Font = _TEST_Font;
 
	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = new Font("SansSerif", Font.PLAIN, 24);
 
	@AnyLogicInternalCodegenAPI
	protected static final Font _text1_Font = new Font("SansSerif", Font.PLAIN, 10);
 
	@AnyLogicInternalCodegenAPI
	protected static final Font _text2_Font = _text1_Font;
 
	/**
	 * Shape IDs used as switch labels in executeShapeControlAction and passed by each control's
	 * action().
	 */
	@AnyLogicInternalCodegenAPI
	protected static final int _text = 1;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _rectangle = 2;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _rectangle1 = 3;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _rectangle2 = 4;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _text1 = 5;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _text2 = 6;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _pelaaja_1_presentation = 7;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _pelaaja_2_presentation = 8;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _pelaaja_3_presentation = 9;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _plot = 10;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _plot2 = 11;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _plot3 = 12;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _plot1 = 13;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _plot4 = 14;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _plot5 = 15;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _listbox = 16;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _TEST = 17;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _button = 18;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _inputChooser = 19;
 
	@AnyLogicInternalCodegenAPI
	protected static final int _fileChooser = 20;
 
	/**
	 * First free shape ID after the twenty above.
	 */
	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 21;
 
	/**
	 * Controls and shapes are built in _createPersistentElementsBP0_xjal, and plots and player
	 * presentations in _createPersistentElementsAP0_xjal.
	 */
	protected ShapeListBox listbox;
	protected ShapeButton TEST;
	protected ShapeButton button;
	protected ShapeFileChooser inputChooser;
	protected ShapeFileChooser fileChooser;
	protected Plot plot;
	protected Plot plot2;
	protected Plot plot3;
	protected Plot plot1;
	protected Plot plot4;
	protected Plot plot5;
	protected ShapeText text;
	protected ShapeRectangle rectangle;
	protected ShapeRectangle rectangle1;
	protected ShapeRectangle rectangle2;
	protected ShapeText text1;
	protected ShapeText text2;
	protected ShapeEmbeddedObjectPresentation pelaaja_1_presentation;
	protected ShapeEmbeddedObjectPresentation pelaaja_2_presentation;
	protected ShapeEmbeddedObjectPresentation pelaaja_3_presentation;
	protected Level level;
	protected Level level1;
 
	/**
	 * Filled in instantiatePersistentElements_xjal and returned as is by getLevels.
	 */
	private Level[] _getLevels_xjal;
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;
 
	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined()
	{
		return true;
	}
 
	/**
	 * All three embedded players are drawn; any other agent is left to the superclass.
	 */
	@AnyLogicInternalCodegenAPI
	public boolean isEmbeddedAgentPresentationVisible(Agent _a)
	{
		if (_a == this.pelaaja_1) {
			return true;
		}
		if (_a == this.pelaaja_2) {
			return true;
		}
		if (_a == this.pelaaja_3) {
			return true;
		}
		return super.isEmbeddedAgentPresentationVisible(_a);
	}
 
	/**
	 * Called from doCreate after the plots exist, because level lists every plot along with the
	 * controls and static shapes.
	 */
	@AnyLogicInternalCodegenAPI
	private void _initialize_level_xjal()
	{
		this.level.addAll(new LevelElement[] { this.text, this.listbox, this.TEST, this.plot, this.plot2, this.plot3, this.plot1, this.plot4, this.plot5, this.button, this.rectangle, this.rectangle1, this.rectangle2, this.inputChooser, this.fileChooser, this.text1, this.text2 });
	}
 
	/**
	 * level1 holds no elements.
	 */
	@AnyLogicInternalCodegenAPI
	private void _initialize_level1_xjal()
	{
		this.level1.addAll(new LevelElement[0]);
	}
 
	/**
	 * Handles the two buttons. _TEST clears every player's kierrosVoitto first, so only this
	 * round's winner is written as true. _button reads the same six-line bid and name layout as
	 * hae_bidit, labels each player with its name, and switches to the peliMain view.
	 */
	@AnyLogicInternalCodegenAPI
	public void executeShapeControlAction(int _shape, int index)
	{
		switch (_shape)
		{
		case _TEST: 
		{
			// The reset must come before laskeVoittaja, which sets the flag only on the winner.
			this.pelaaja_1.kierrosVoitto = false;
			this.pelaaja_2.kierrosVoitto = false;
			this.pelaaja_3.kierrosVoitto = false;
			laskeVoittaja();
    
			break;
		}
		case _button: 
		{
			// A non-numeric bid line throws NumberFormatException here, before any name label is
			// set.
			this.pelaaja_1.tarjous = Double.parseDouble(this.input.readLine().trim());
			this.pelaaja_1.nimi = this.input.readLine().trim();
			this.pelaaja_2.tarjous = Double.parseDouble(this.input.readLine().trim());
			this.pelaaja_2.nimi = this.input.readLine().trim();
			this.pelaaja_3.tarjous = Double.parseDouble(this.input.readLine().trim());
			this.pelaaja_3.nimi = this.input.readLine().trim();
			
			// Input is closed after the six reads, the same as in hae_bidit.
			this.input.close();
    
			this.pelaaja_1.text.setText(this.pelaaja_1.nimi);
			this.pelaaja_2.text.setText(this.pelaaja_2.nimi);
			this.pelaaja_3.text.setText(this.pelaaja_3.nimi);
			// Moves the view to the game area where the "Uusi kierros" button and player boxes
			// sit.
			this.peliMain.navigateTo();
			break;
		}
		default: 
			super.executeShapeControlAction(_shape, index);
		}
	}
 
	/**
	 * Receives the path picked in a file chooser. The input file is set for reading and the output
	 * file for appending, so earlier CSV content is kept.
	 */
	@AnyLogicInternalCodegenAPI
	public void executeShapeControlAction(int _shape, int index, String value)
	{
		switch (_shape)
		{
		case _inputChooser: 
		{
			// Later reads by hae_bidit and _button come from this path.
			this.input.setFile(value, TextFile.READ);
			break;
		}
		case _fileChooser: 
		{
			// Later vie_tiedot output goes to this path.
			this.file.setFile(value, TextFile.WRITE_APPEND);
			break;
		}
		default: 
			super.executeShapeControlAction(_shape, index, value);
		}
	}
 
	public Level[] getLevels()
	{
		return _getLevels_xjal;
	}
 
	/**
	 * Builds controls and static shapes. Each button's action() forwards its shape ID to
	 * executeShapeControlAction, and each file chooser forwards its ID and chosen value to the
	 * three-argument overload.
	 */
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal()
	{
		this.listbox = new ShapeListBox(this, true, 780.0D, 690.0D, 180.0D, 340.0D, ColorConstants.controlDefault, ColorConstants.controlDefault, true, _listbox_Font, new String[0], false);
		// The "Uusi kierros" button sits in the peliMain area and starts one round per press.
		this.TEST = new ShapeButton(this, true, 50.0D, 1060.0D, 100.0D, 30.0D, ColorConstants.controlDefault, true, _TEST_Font, "Uusi kierros")
		{
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072319041003L;
   
			@AnyLogicInternalCodegenAPI
			public void action()
			{
				Main.this.executeShapeControlAction(_TEST, 0);
			}
		};
		// The "Alusta peli" button sits in the origin area next to the file choosers.
		this.button = new ShapeButton(this, true, 310.0D, 60.0D, 100.0D, 30.0D, ColorConstants.controlDefault, true, _button_Font, "Alusta peli")
		{
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072315944110L;
   
			@AnyLogicInternalCodegenAPI
			public void action()
			{
				Main.this.executeShapeControlAction(_button, 0);
			}
		};
		// The input chooser accepts .txt uploads, and its value becomes the path for input.
		this.inputChooser = new ShapeFileChooser(this, true, 140.0D, 40.0D, 120.0D, 20.0D, ColorConstants.controlDefault, ColorConstants.controlDefault, true, _inputChooser_Font, "", ShapeFileChooser.TYPE_UPLOAD, ".txt", "file.txt")
		{
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072315944383L;
   
			@AnyLogicInternalCodegenAPI
			public void action()
			{
				Main.this.executeShapeControlAction(_inputChooser, 0, this.value);
			}
		};
		this.fileChooser = new ShapeFileChooser(this, true, 140.0D, 70.0D, 120.0D, 20.0D, ColorConstants.controlDefault, ColorConstants.controlDefault, true, _fileChooser_Font, "", ShapeFileChooser.TYPE_UPLOAD, ".txt", "file.txt")
		{
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072331603194L;
   
			@AnyLogicInternalCodegenAPI
			public void action()
			{
				Main.this.executeShapeControlAction(_fileChooser, 0, this.value);
			}
		};
		// The initial label "Kierros 1" matches Kierros = 1 set in setupPlainVariables_Main_xjal,
		// and päivitä_tekstit replaces it after each round.
		this.text = new ShapeText(SHAPE_DRAW_2D, true, 100.0D, 710.0D, 0.0D, 0.0D, ColorConstants.black, "Kierros 1", _text_Font, ALIGNMENT_LEFT);
		this.rectangle = new ShapeRectangle(SHAPE_DRAW_2D3D, true, 20.0D, 760.0D, 0.0D, 0.0D, ColorConstants.black, ColorConstants.white, 250.0D, 130.0D, 10.0D, 1.0D, LINE_STYLE_SOLID);
		this.rectangle1 = new ShapeRectangle(SHAPE_DRAW_2D3D, true, 20.0D, 900.0D, 0.0D, 0.0D, ColorConstants.black, ColorConstants.white, 250.0D, 130.0D, 10.0D, 1.0D, LINE_STYLE_SOLID);
		this.rectangle2 = new ShapeRectangle(SHAPE_DRAW_2D3D, true, 390.0D, 760.0D, 0.0D, 0.0D, ColorConstants.black, ColorConstants.white, 250.0D, 130.0D, 10.0D, 1.0D, LINE_STYLE_SOLID);
		this.text1 = new ShapeText(SHAPE_DRAW_2D, true, 40.0D, 40.0D, 0.0D, 0.0D, ColorConstants.black, "input (master_data)", _text1_Font, ALIGNMENT_LEFT);
		this.text2 = new ShapeText(SHAPE_DRAW_2D, true, 40.0D, 70.0D, 0.0D, 0.0D, ColorConstants.black, "output (data)", _text2_Font, ALIGNMENT_LEFT);
	}
 
	/**
	 * Builds the six plots, each with one DataSet, title and red, lime or black line style. It
	 * runs in doCreate after setupPlainVariables_Main_xjal, so the first points see Kierros = 1.
	 * The DataSets of plot, plot3, plot1, plot4 and plot5 are created with 100; plot2's is created
	 * with 10000.
	 */
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsAP0_xjal()
	{
		List<DataSet> _items = new ArrayList(1);
		// Each updater stores the X value and Y value pair for its plot on every refresh tick.
		_items.add(new DataSet(100, new DataUpdater_xjal()
		{
			double _lastUpdateX = Double.NaN;
   
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072064036014L;
   
			public void update(BasicDataSet _d)
			{
				// _lastUpdateX starts as NaN, which never equals a time, so the first call always
				// adds a point; later calls at the same model time add nothing.
				if (Main.this._datasetUpdateTime_xjal() == this._lastUpdateX) {
					return;
				}
				_d.add(Main.this.__plot_expression0_dataSet_xjal_XValue(), Main.this.__plot_expression0_dataSet_xjal_YValue());
				// Stores the model time, not the X value, so the duplicate check is by time.
				this._lastUpdateX = Main.this._datasetUpdateTime_xjal();
			}
		}));
		List<String> _titles = new ArrayList(1);
		_titles.add("Pelaaja 1 jäljellä olevat vuorot");
		List<Chart2DPlot.Appearance> _appearances = new ArrayList(1);
		_appearances.add(new Chart2DPlot.Appearance(ColorConstants.red, true, Chart.INTERPOLATION_LINEAR, 13.0D, Chart.POINT_CIRCLE));
   
		this.plot = new Plot(this, true, 1040.0D, 0.0D, 260.0D, 210.0D, null, null, 50.0D, 30.0D, 180.0D, 120.0D, ColorConstants.white, ColorConstants.black, ColorConstants.black, 30.0D, Chart.SOUTH, Chart.SCALE_FIXED, 0.0D, 15.0D, Chart.SCALE_AUTO, 0.0D, 0.0D, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, ColorConstants.darkGray, ColorConstants.darkGray, _items, _titles, _appearances);
		List<DataSet> _items1 = new ArrayList(1);
		// plot2's updater works the same way as plot's, but its DataSet is created with 10000
		// instead of 100.
		_items1.add(new DataSet(10000, new DataUpdater_xjal()
		{
			double _lastUpdateX = Double.NaN;
   
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072064023743L;
   
			public void update(BasicDataSet _d)
			{
				if (Main.this._datasetUpdateTime_xjal() == this._lastUpdateX) {
					return;
				}
				_d.add(Main.this.__plot2_expression0_dataSet_xjal_XValue(), Main.this.__plot2_expression0_dataSet_xjal_YValue());
				this._lastUpdateX = Main.this._datasetUpdateTime_xjal();
			}
		}));
		List<String> _titles1 = new ArrayList(1);
		_titles1.add("Pelaaja 2 jäljellä olevat vuorot");
		List<Chart2DPlot.Appearance> _appearances1 = new ArrayList(1);
		_appearances1.add(new Chart2DPlot.Appearance(ColorConstants.lime, true, Chart.INTERPOLATION_LINEAR, 13.0D, Chart.POINT_CIRCLE));
   
		this.plot2 = new Plot(this, true, 1040.0D, 200.0D, 260.0D, 210.0D, null, null, 50.0D, 30.0D, 180.0D, 120.0D, ColorConstants.white, ColorConstants.black, ColorConstants.black, 30.0D, Chart.SOUTH, Chart.SCALE_FIXED, 0.0D, 15.0D, Chart.SCALE_AUTO, 0.0D, 0.0D, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, ColorConstants.darkGray, ColorConstants.darkGray, _items1, _titles1, _appearances1);
		List<DataSet> _items2 = new ArrayList(1);
		_items2.add(new DataSet(100, new DataUpdater_xjal()
		{
			double _lastUpdateX = Double.NaN;
   
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072064040191L;
   
			public void update(BasicDataSet _d)
			{
				if (Main.this._datasetUpdateTime_xjal() == this._lastUpdateX) {
					return;
				}
				_d.add(Main.this.__plot3_expression0_dataSet_xjal_XValue(), Main.this.__plot3_expression0_dataSet_xjal_YValue());
				this._lastUpdateX = Main.this._datasetUpdateTime_xjal();
			}
		}));
		List<String> _titles2 = new ArrayList(1);
		_titles2.add("Pelaaja 3 jäljellä olevat vuorot");
		List<Chart2DPlot.Appearance> _appearances2 = new ArrayList(1);
		_appearances2.add(new Chart2DPlot.Appearance(ColorConstants.black, true, Chart.INTERPOLATION_LINEAR, 13.0D, Chart.POINT_CIRCLE));
   
		this.plot3 = new Plot(this, true, 1040.0D, 400.0D, 260.0D, 210.0D, null, null, 50.0D, 30.0D, 180.0D, 120.0D, ColorConstants.white, ColorConstants.black, ColorConstants.black, 30.0D, Chart.SOUTH, Chart.SCALE_FIXED, 0.0D, 15.0D, Chart.SCALE_AUTO, 0.0D, 0.0D, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, ColorConstants.darkGray, ColorConstants.darkGray, _items2, _titles2, _appearances2);
		List<DataSet> _items3 = new ArrayList(1);
		_items3.add(new DataSet(100, new DataUpdater_xjal()
		{
			double _lastUpdateX = Double.NaN;
   
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072064285182L;
   
			public void update(BasicDataSet _d)
			{
				if (Main.this._datasetUpdateTime_xjal() == this._lastUpdateX) {
					return;
				}
				_d.add(Main.this.__plot1_expression0_dataSet_xjal_XValue(), Main.this.__plot1_expression0_dataSet_xjal_YValue());
				this._lastUpdateX = Main.this._datasetUpdateTime_xjal();
			}
		}));
		List<String> _titles3 = new ArrayList(1);
		_titles3.add("Pelaaja 1 varat");
		List<Chart2DPlot.Appearance> _appearances3 = new ArrayList(1);
		_appearances3.add(new Chart2DPlot.Appearance(ColorConstants.red, true, Chart.INTERPOLATION_LINEAR, 13.0D, Chart.POINT_CIRCLE));
   
		this.plot1 = new Plot(this, true, 1320.0D, 0.0D, 260.0D, 210.0D, null, null, 50.0D, 30.0D, 180.0D, 120.0D, ColorConstants.white, ColorConstants.black, ColorConstants.black, 30.0D, Chart.SOUTH, Chart.SCALE_FIXED, 0.0D, 15.0D, Chart.SCALE_AUTO, 0.0D, 0.0D, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, ColorConstants.darkGray, ColorConstants.darkGray, _items3, _titles3, _appearances3);
		List<DataSet> _items4 = new ArrayList(1);
		_items4.add(new DataSet(100, new DataUpdater_xjal()
		{
			double _lastUpdateX = Double.NaN;
   
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072064297391L;
   
			public void update(BasicDataSet _d)
			{
				if (Main.this._datasetUpdateTime_xjal() == this._lastUpdateX) {
					return;
				}
				_d.add(Main.this.__plot4_expression0_dataSet_xjal_XValue(), Main.this.__plot4_expression0_dataSet_xjal_YValue());
				this._lastUpdateX = Main.this._datasetUpdateTime_xjal();
			}
		}));
		List<String> _titles4 = new ArrayList(1);
		_titles4.add("Pelaaja 2 varat");
		List<Chart2DPlot.Appearance> _appearances4 = new ArrayList(1);
		_appearances4.add(new Chart2DPlot.Appearance(ColorConstants.lime, true, Chart.INTERPOLATION_LINEAR, 13.0D, Chart.POINT_CIRCLE));
   
		this.plot4 = new Plot(this, true, 1320.0D, 220.0D, 260.0D, 210.0D, null, null, 50.0D, 30.0D, 180.0D, 120.0D, ColorConstants.white, ColorConstants.black, ColorConstants.black, 30.0D, Chart.SOUTH, Chart.SCALE_FIXED, 0.0D, 15.0D, Chart.SCALE_AUTO, 0.0D, 0.0D, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, ColorConstants.darkGray, ColorConstants.darkGray, _items4, _titles4, _appearances4);
		List<DataSet> _items5 = new ArrayList(1);
		_items5.add(new DataSet(100, new DataUpdater_xjal()
		{
			double _lastUpdateX = Double.NaN;
   
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = 3064736072063954174L;
   
			public void update(BasicDataSet _d)
			{
				if (Main.this._datasetUpdateTime_xjal() == this._lastUpdateX) {
					return;
				}
				_d.add(Main.this.__plot5_expression0_dataSet_xjal_XValue(), Main.this.__plot5_expression0_dataSet_xjal_YValue());
				this._lastUpdateX = Main.this._datasetUpdateTime_xjal();
			}
		}));
		List<String> _titles5 = new ArrayList(1);
		_titles5.add("Pelaaja 3 varat");
		List<Chart2DPlot.Appearance> _appearances5 = new ArrayList(1);
		_appearances5.add(new Chart2DPlot.Appearance(ColorConstants.black, true, Chart.INTERPOLATION_LINEAR, 13.0D, Chart.POINT_CIRCLE));
   
		this.plot5 = new Plot(this, true, 1320.0D, 400.0D, 260.0D, 210.0D, null, null, 50.0D, 30.0D, 180.0D, 120.0D, ColorConstants.white, ColorConstants.black, ColorConstants.black, 30.0D, Chart.SOUTH, Chart.SCALE_FIXED, 0.0D, 15.0D, Chart.SCALE_AUTO, 0.0D, 0.0D, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, ColorConstants.darkGray, ColorConstants.darkGray, _items5, _titles5, _appearances5);
		// Player presentations at the same coordinates the players get in their doBeforeCreate
		// methods.
		this.pelaaja_1_presentation = new ShapeEmbeddedObjectPresentation(this, SHAPE_DRAW_2D3D, true, 90.0D, 820.0D, 0.0D, 0.0D, false, true, null);
		this.pelaaja_2_presentation = new ShapeEmbeddedObjectPresentation(this, SHAPE_DRAW_2D3D, true, 90.0D, 960.0D, 0.0D, 0.0D, false, true, null);
		this.pelaaja_3_presentation = new ShapeEmbeddedObjectPresentation(this, SHAPE_DRAW_2D3D, true, 460.0D, 820.0D, 0.0D, 0.0D, false, true, null);
	}
 
	/**
	 * Binds each presentation to its player agent. It runs last in doCreate, after the players and
	 * presentations both exist; the second group repeats the same bindings.
	 */
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBS0_xjal()
	{
		this.pelaaja_1_presentation.setEmbeddedObject_xjal(this.pelaaja_1);
		this.pelaaja_2_presentation.setEmbeddedObject_xjal(this.pelaaja_2);
		this.pelaaja_3_presentation.setEmbeddedObject_xjal(this.pelaaja_3);
  
		this.pelaaja_1_presentation.setEmbeddedObject_xjal(this.pelaaja_1);
		this.pelaaja_2_presentation.setEmbeddedObject_xjal(this.pelaaja_2);
		this.pelaaja_3_presentation.setEmbeddedObject_xjal(this.pelaaja_3);
	}
 
	/**
	 * Levels are created before the shapes in BP0 and before the plots, which exist only after
	 * doCreate.
	 */
	private void instantiatePersistentElements_xjal()
	{
		this.level = new Level(this, "level", SHAPE_DRAW_2D3D, 0.0D, true, true);
		this.level1 = new Level(this, "level1", SHAPE_DRAW_2D3D, 0.0D, true, true);
  
		// Both levels are stored in a fixed order for getLevels.
		this._getLevels_xjal = new Level[] { this.level, this.level1 };
		_createPersistentElementsBP0_xjal();
	}
 
	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape()
	{
		return this.presentation;
	}
 
	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape()
	{
		return this.icon;
	}
 
	/**
	 * The players, levels and controls are built during construction; plots and player setup wait
	 * for doCreate.
	 */
	public Main(Engine engine, Agent owner, AgentList<? extends Main> ownerPopulation)
	{
		super(engine, owner, ownerPopulation);
		instantiateBaseStructureThis_xjal();
	}
 
	/**
	 * After the owner changes, references are set up again; setupReferences_xjal has an empty
	 * body.
	 */
	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal()
	{
		super.onOwnerChanged_xjal();
		setupReferences_xjal();
	}
 
	@AnyLogicInternalCodegenAPI
	public void instantiateBaseStructure_xjal()
	{
		super.instantiateBaseStructure_xjal();
		instantiateBaseStructureThis_xjal();
	}
 
	/**
	 * Players are instantiated first, then levels and controls, then references.
	 */
	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis_xjal()
	{
		this.pelaaja_1 = instantiate_pelaaja_1_xjal();
		this.pelaaja_2 = instantiate_pelaaja_2_xjal();
		this.pelaaja_3 = instantiate_pelaaja_3_xjal();
  
		instantiatePersistentElements_xjal();
		setupReferences_xjal();
	}
 
	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal() {}
 
	/**
	 * No-argument constructor with no setup; no players, levels or shapes are built here.
	 */
	public Main() {}
 
	@AnyLogicInternalCodegenAPI
	private void instantiatePopulations_xjal() {}
 
	/**
	 * Order matters here. Kierros is set before the plots are built, the plots before the levels
	 * list them, and the presentation group after the levels. Each player gets its environment and
	 * position before createAsEmbedded. Presentations are bound to players only after that.
	 */
	@AnyLogicInternalCodegenAPI
	public void doCreate()
	{
		super.doCreate();
		instantiatePopulations_xjal();
		// Sets Kierros to 1 before the plots and the round label depend on it.
		setupPlainVariables_Main_xjal();
		_createPersistentElementsAP0_xjal();
		_initialize_level_xjal();
		_initialize_level1_xjal();
  
		// Both levels are initialized after their element lists are filled.
		this.level.initialize();
		this.level1.initialize();
		this.presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0D, 0.0D, 0.0D, 0.0D, new Object[] { this.level, this.pelaaja_1_presentation, this.pelaaja_2_presentation, this.pelaaja_3_presentation, this.level1 });
		// Adds the three players to Pelaajat in player order.
		UtilitiesCollection.addAll(this.Pelaajat, new Agent[] { this.pelaaja_1, this.pelaaja_2, this.pelaaja_3 });
		instantiatePopulations_xjal();
		this.icon = new ShapeModelElementsGroup(this, (ModelElementDescriptorUtils[])getElementProperty("cybenix.Main.icon", "modelElementDescriptors"), new Object[0]);
		this.icon.setIconOffsets(0.0D, 0.0D);
		double _x_xjal = 500.0D;
		double _y_xjal = 500.0D;
		double _z_xjal = 0.0D;
		setupSpace(_x_xjal, _y_xjal, _z_xjal);
		disableSteps();
		setNetworkUserDefined();
		setLayoutType(LAYOUT_USER_DEFINED);
  
		// For each player, in order, parameters are set, then environment and position, then
		// createAsEmbedded.
		setupParameters_pelaaja_1_xjal(this.pelaaja_1, null);
		doBeforeCreate_pelaaja_1_xjal(this.pelaaja_1, null);
		this.pelaaja_1.createAsEmbedded();
		setupParameters_pelaaja_2_xjal(this.pelaaja_2, null);
		doBeforeCreate_pelaaja_2_xjal(this.pelaaja_2, null);
		this.pelaaja_2.createAsEmbedded();
		setupParameters_pelaaja_3_xjal(this.pelaaja_3, null);
		doBeforeCreate_pelaaja_3_xjal(this.pelaaja_3, null);
		this.pelaaja_3.createAsEmbedded();
		// Initial conditions are set up after all three players are created.
		setupInitialConditions_xjal(Main.class);
		_createPersistentElementsBS0_xjal();
	}
 
	/**
	 * Starts the six plot timers, so all plots take their first point at time 0, and then starts
	 * the players.
	 */
	@AnyLogicInternalCodegenAPI
	public void doStart()
	{
		super.doStart();
  
		this._plot_autoUpdateEvent_xjal.start();
		this._plot2_autoUpdateEvent_xjal.start();
		this._plot3_autoUpdateEvent_xjal.start();
		this._plot1_autoUpdateEvent_xjal.start();
		this._plot4_autoUpdateEvent_xjal.start();
		this._plot5_autoUpdateEvent_xjal.start();
		this.pelaaja_1.startAsEmbedded();
		this.pelaaja_2.startAsEmbedded();
		this.pelaaja_3.startAsEmbedded();
	}
 
	@AnyLogicInternalCodegenAPI
	public void setupPlainVariables_xjal()
	{
		setupPlainVariables_Main_xjal();
	}
 
	/**
	 * Round counter starts at 1, matching the "Kierros 1" label.
	 */
	@AnyLogicInternalCodegenAPI
	private void setupPlainVariables_Main_xjal()
	{
		this.Kierros = 1;
	}
 
	/**
	 * Static link style shared by every instance's connections collection.
	 */
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, ColorConstants.black, 1.0D, LINE_STYLE_SOLID, ARROW_NONE, 0.0D);
  
	public LinkToAgentCollection<Agent, Agent> connections = new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);
 
	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = 3064736072315694330L;
 
	public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal()
	{
		return this.connections;
	}
 
	/**
	 * Links are drawn only in the pass beneath agents.
	 */
	@AnyLogicInternalCodegenAPI
	public void drawLinksToAgents(boolean _underAgents_xjal, LinkToAgentAnimator _animator_xjal)
	{
		super.drawLinksToAgents(_underAgents_xjal, _animator_xjal);
		if (_underAgents_xjal) {
			_animator_xjal.drawLink(this, this.connections, true, true);
		}
	}
 
	/**
	 * Appends the three players to the superclass list, or to a new LinkedList when the superclass
	 * returns null.
	 */
	public List<Object> getEmbeddedObjects()
	{
		List<Object> list = super.getEmbeddedObjects();
		if (list == null) {
			list = new LinkedList<>();
		}
		list.add(this.pelaaja_1);
		list.add(this.pelaaja_2);
		list.add(this.pelaaja_3);
		return list;
	}
 
	public AgentList<? extends Main> getPopulation()
	{
		return (AgentList)super.getPopulation();
	}
 
	public List<? extends Main> agentsInRange(double distance)
	{
		return super.agentsInRange(distance);
	}
 
	/**
	 * None of the six plot timers is logged to the database; any other event is left to the
	 * superclass.
	 */
	@AnyLogicInternalCodegenAPI
	public boolean isLoggingToDB(EventOriginator _e)
	{
		if (_e == _plot_autoUpdateEvent_xjal) {
			return false;
		}
		if (_e == _plot2_autoUpdateEvent_xjal) {
			return false;
		}
		if (_e == _plot3_autoUpdateEvent_xjal) {
			return false;
		}
		if (_e == _plot1_autoUpdateEvent_xjal) {
			return false;
		}
		if (_e == _plot4_autoUpdateEvent_xjal) {
			return false;
		}
		if (_e == _plot5_autoUpdateEvent_xjal) {
			return false;
		}
		return super.isLoggingToDB(_e);
	}
 
	/**
	 * Tear-down: destroys the plot timers and players, then closes both files and destroys the
	 * choosers. For each plot, each DataSet's updater is detached and the set is logged as
	 * "plotName : title". An empty title becomes "Value_" plus its index, so plot2's first unnamed
	 * series would be "plot2 : Value_0". The superclass tear-down runs last.
	 */
	@AnyLogicInternalCodegenAPI
	public void onDestroy()
	{
		this._plot_autoUpdateEvent_xjal.onDestroy();
		this._plot2_autoUpdateEvent_xjal.onDestroy();
		this._plot3_autoUpdateEvent_xjal.onDestroy();
		this._plot1_autoUpdateEvent_xjal.onDestroy();
		this._plot4_autoUpdateEvent_xjal.onDestroy();
		this._plot5_autoUpdateEvent_xjal.onDestroy();
		this.pelaaja_1.onDestroy();
		this.pelaaja_2.onDestroy();
		this.pelaaja_3.onDestroy();
		// Closes both files, which hae_bidit, vie_tiedot and the _button handler also close after
		// each use.
		file.close();
		input.close();
		inputChooser.destroy();
		fileChooser.destroy();
		// One index variable is reused across the six loops, and each loop resets it to 0.
		int _pIdx;
		for (_pIdx = 0; _pIdx < this.plot.getCount(); _pIdx++)
		{
			DataSet _ds = (DataSet)this.plot.get(_pIdx);
			_ds.destroyUpdater_xjal();
			String _t = this.plot.getTitle(_pIdx);
			// An empty title is replaced so every logged series gets a non-empty name.
			if (_t.isEmpty()) {
				_t = "Value_" + _pIdx;
			}
			logToDB(_ds, "plot : " + _t);
		}
		for (_pIdx = 0; _pIdx < this.plot2.getCount(); _pIdx++)
		{
			DataSet _ds = (DataSet)this.plot2.get(_pIdx);
			_ds.destroyUpdater_xjal();
			String _t = this.plot2.getTitle(_pIdx);
			if (_t.isEmpty()) {
				_t = "Value_" + _pIdx;
			}
			logToDB(_ds, "plot2 : " + _t);
		}
		for (_pIdx = 0; _pIdx < this.plot3.getCount(); _pIdx++)
		{
			DataSet _ds = (DataSet)this.plot3.get(_pIdx);
			_ds.destroyUpdater_xjal();
			String _t = this.plot3.getTitle(_pIdx);
			if (_t.isEmpty()) {
				_t = "Value_" + _pIdx;
			}
			logToDB(_ds, "plot3 : " + _t);
		}
		for (_pIdx = 0; _pIdx < this.plot1.getCount(); _pIdx++)
		{
			DataSet _ds = (DataSet)this.plot1.get(_pIdx);
			_ds.destroyUpdater_xjal();
			String _t = this.plot1.getTitle(_pIdx);
			if (_t.isEmpty()) {
				_t = "Value_" + _pIdx;
			}
			logToDB(_ds, "plot1 : " + _t);
		}
		for (_pIdx = 0; _pIdx < this.plot4.getCount(); _pIdx++)
		{
			DataSet _ds = (DataSet)this.plot4.get(_pIdx);
			_ds.destroyUpdater_xjal();
			String _t = this.plot4.getTitle(_pIdx);
			if (_t.isEmpty()) {
				_t = "Value_" + _pIdx;
			}
			logToDB(_ds, "plot4 : " + _t);
		}
		for (_pIdx = 0; _pIdx < this.plot5.getCount(); _pIdx++)
		{
			DataSet _ds = (DataSet)this.plot5.get(_pIdx);
			_ds.destroyUpdater_xjal();
			String _t = this.plot5.getTitle(_pIdx);
			if (_t.isEmpty()) {
				_t = "Value_" + _pIdx;
			}
			logToDB(_ds, "plot5 : " + _t);
		}
		super.onDestroy();
	}
 
	/**
	 * Finish is forwarded to each of the three players after the superclass.
	 */
	@AnyLogicInternalCodegenAPI
	public void doFinish()
	{
		super.doFinish();
		this.pelaaja_1.doFinish();
		this.pelaaja_2.doFinish();
		this.pelaaja_3.doFinish();
	}
}
