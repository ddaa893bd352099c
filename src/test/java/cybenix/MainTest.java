/*
 * Drives Main through the same steps a user takes: create and start it, choose an input file and
 * an output file, press button, then press TEST for each round. Output is checked in two ways:
 * lines printed to System.out are captured into a buffer, and the rows appended to output.txt are
 * read back. Each test gets its own temporary folder, so output.txt starts empty. Rewriting
 * input.txt between presses of TEST makes the next round read new bids.
 */
package cybenix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest
{
	@TempDir
	Path folder;

	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	/**
	 * Saved when the test instance is built, before capturePrinted replaces System.out;
	 * restorePrinted needs it to put the console back.
	 */
	private final PrintStream console = System.out;

	@BeforeEach
	void capturePrinted()
	{
		// Autoflush and UTF-8 match printedLines, which decodes the buffer with the same charset.
		System.setOut(new PrintStream(this.printed, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void restorePrinted()
	{
		System.setOut(this.console);
	}

	/**
	 * Files.write truncates and rewrites input.txt with one argument per line, so a second call
	 * replaces the earlier bids.
	 */
	private Path input(String... lines) throws IOException
	{
		return Files.write(this.folder.resolve("input.txt"), List.of(lines));
	}

	private Path output()
	{
		return this.folder.resolve("output.txt");
	}

	private List<String> printedLines()
	{
		// lines() splits on any line terminator, so the comparisons do not depend on the platform
		// separator.
		return this.printed.toString(StandardCharsets.UTF_8).lines().toList();
	}

	/** Starts the model as Simulation does, chooses both files and presses "Alusta peli". */
	private Main setUpGame(String... lines) throws IOException
	{
		Main main = new Main(new Engine(), null, null);
		main.doCreate();
		main.doStart();
		// Value is set before action(), in the same order Engine.runConsole uses for a chosen
		// file.
		main.inputChooser.value = input(lines).toString();
		main.inputChooser.action();
		main.fileChooser.value = output().toString();
		main.fileChooser.action();
		main.button.action();
		return main;
	}

	@Test
	void settingUpShowsEachPlayersNameAndGoesToTheGame() throws IOException
	{
		setUpGame("100", "Alice", "800", "Bob", "900", "Carol");

		// Expects exactly these four lines, so anything else printed during setup fails the test.
		assertEquals(List.of("Alice", "Bob", "Carol", "peliMain"), printedLines());
	}

	@Test
	void lowestBidWinsTheRound() throws IOException
	{
		Main main = setUpGame("100", "Alice", "800", "Bob", "900", "Carol");
		main.TEST.action();

		assertEquals(List.of("1,1,-900.0,100.0,true,1.0,-1.0", "2,1,0.0,800.0,false,0.0,-1.0", "3,1,0.0,900.0,false,0.0,-1.0"), Files.readAllLines(output()));
		assertEquals(List.of("Kierros 2", "[Alice]"), printedLines().subList(7, 9));
	}

	@Test
	void allBidsZeroGiveNoWinnerButTheRoundCounts() throws IOException
	{
		Main main = setUpGame("0", "Alice", "0", "Bob", "0", "Carol");
		main.TEST.action();

		assertEquals(List.of("1,1,0.0,0.0,false,0.0,0.0", "2,1,0.0,0.0,false,0.0,0.0", "3,1,0.0,0.0,false,0.0,0.0"), Files.readAllLines(output()));
		assertEquals(List.of("Kierros 2", "[Ei voittajaa]"), printedLines().subList(7, 9));
	}

	@Test
	void tieAtTheLowestBidGoesToOneOfTheTiedPlayers() throws IOException
	{
		Main main = setUpGame("100", "Alice", "100", "Bob", "900", "Carol");
		main.TEST.action();

		// Either tied player may win, so the test checks the winner's name loosely and checks
		// funds only through their sum; the list is the failure message.
		assertTrue(List.of("Alice", "Bob").contains(main.Voittajat.get(0)), main.Voittajat.toString());
		assertEquals(-900.0D, main.pelaaja_1.varat + main.pelaaja_2.varat);
		assertEquals(0.0D, main.pelaaja_3.varat);
	}

	@Test
	void nextRoundReadsTheEditedBidsAndOnlyPositiveBidsUseATurn() throws IOException
	{
		Main main = setUpGame("100", "Alice", "800", "Bob", "900", "Carol");
		main.TEST.action();
		// Round two reads bids 0, 100 and 0 from the rewritten file.
		input("0", "Alice", "100", "Bob", "0", "Carol");
		main.TEST.action();

		List<String> rows = Files.readAllLines(output());
		// Rows are appended three per round, so two rounds give 6.
		assertEquals(6, rows.size());
		// The last column moves only for a positive bid: Alice bids 0 and stays at -1.0, Bob bids
		// 100 and goes from -1.0 to -2.0, and Carol bids 0 and stays at -1.0.
		assertEquals(List.of("1,2,-900.0,0.0,false,1.0,-1.0", "2,2,-900.0,100.0,true,1.0,-2.0", "3,2,0.0,0.0,false,0.0,-1.0"), rows.subList(3, 6));
		// Voittajat gains one name per round: Alice from round one, then Bob.
		assertEquals(List.of("Alice", "Bob"), main.Voittajat);
	}

	@Test
	void laske_voittajaGivesTheHighestBidTheRestOfTheThousand() throws IOException
	{
		Main main = setUpGame("100", "Alice", "800", "Bob", "900", "Carol");
		main.laske_voittaja();

		assertEquals(List.of("Carol"), main.Voittajat);
		// Index 2 is the third player's row; Carol's bid of 900 leaves 100.0, which is 1000 minus
		// 900.
		assertEquals("3,1,100.0,900.0,true,1.0,-1.0", Files.readAllLines(output()).get(2));
	}

	@Test
	void simulationPlotsEachSecondAndLogsThePlotsAtTheEnd() throws IOException
	{
		// Runs the same actions through the console script, one action per line; the trailing
		// newline ends the TEST line so it is read.
		String actions = "inputChooser " + input("100", "Alice", "800", "Bob", "900", "Carol") + "\nfileChooser " + output() + "\nbutton\nTEST\n";
		InputStream keyboard = System.in;
		System.setIn(new ByteArrayInputStream(actions.getBytes(StandardCharsets.UTF_8)));
		try
		{
			Simulation.main(new String[0]);
		}
		finally
		{
			// Restored in finally so later tests get the real keyboard stream even if main throws.
			System.setIn(keyboard);
		}

		// orElseThrow fails the test if the plot's line was never printed.
		String funds = printedLines().stream().filter(line -> line.startsWith("plot1 : Pelaaja 1 varat: ")).findFirst().orElseThrow();
		// endsWith allows earlier points; only the last two are fixed, ending with the -900.0 that
		// Pelaaja 1 holds after winning.
		assertTrue(funds.endsWith(" (1.0, 0.0) (2.0, -900.0)"), funds);
		// Only one TEST press, so three rows.
		assertEquals(3, Files.readAllLines(output()).size());
	}
}
