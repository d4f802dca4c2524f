/*
 * End-to-end tests that feed console lines to the server's main loop, then check the chat and log
 * text it prints and the files left in plugins/DigammaVote. Each test starts from an emptied data
 * folder, so default config.yml and lang.yml are written again on every run.
 */
package tk.evreza.digammavote;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.*;
import org.bukkit.Server;
import org.junit.*;

// Runs the stand-in server on console lines, in target/.
public class DigammaVoteTest {
	static final File DATA = new File("plugins/DigammaVote");
	/**
	 * ALICE joins a player who holds the notice permission; NEVER is how the never-voted notice to
	 * her begins.
	 */
	static final String ALICE = "join Alice digammavote.notice", NEVER = "[Alice] \u00a76Du hast noch nie";

	@Before
	public void clean() {
		DATA.mkdirs();
		for (File file : DATA.listFiles())
			file.delete();
	}

	static String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// Messages sent to the Minecraft logger, such as a failed votes.yml save, land in the same
		// buffer as chat output.
		StreamHandler log = new StreamHandler(out, new SimpleFormatter());
		Logger.getLogger("Minecraft").addHandler(log);
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Server.main(null);
		} finally {
			System.setOut(console);
			// Closing flushes the StreamHandler's buffered records into out before the buffer is
			// read.
			log.close();
			Logger.getLogger("Minecraft").removeHandler(log);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void startWritesDefaultsAndNoticesAPlayerWhoNeverVoted() throws Exception {
		String out = run(ALICE);
		assertTrue(new File(DATA, "config.yml").exists());
		assertTrue(out.contains(NEVER) && out.contains("[Alice]  - SiteOne.example") && out.contains("[Alice]  - SiteTwo.example"));
	}

	@Test
	public void voteForAConfiguredServiceInAnyCaseIsStored() throws Exception {
		// Zed has not joined when both votes arrive, so the lowercased name is reported, yet the
		// siteONE vote still counts; the vote for an unconfigured service never reaches votes.yml.
		String out = run("vote siteONE.example ZED", "vote Elsewhere zed", "join Zed digammavote.notice");
		assertTrue(out.contains("Dieser Spieler war noch nie online: zed"));
		assertTrue(out.contains("[Zed] - SiteTwo.example") && !out.contains("[Zed] - SiteOne"));
		assertFalse(Files.readString(new File(DATA, "votes.yml").toPath()).contains("elsewhere"));
	}

	@Test
	public void noticeThanksWhenNothingIsDueAndSkipsPlayersWithoutPermission() throws Exception {
		String out = run("vote SiteOne.example alice", "vote SiteTwo.example alice", ALICE, "join Bob");
		assertTrue(out.contains("[Alice] \u00a79Danke"));
		assertFalse(out.contains("[Bob]"));
	}

	@Test
	public void reminderRepeatsTheNoticeEveryIntervalToEachOnlinePlayer() throws Exception {
		// The reminder fires on the 6000th tick. Alice has voted by then, so she gets the
		// single-space remaining list instead of a second never-voted notice, while Carol's
		// double-space list appears twice.
		String out = run(ALICE, "join Carol digammavote.notice", "tick 5999", "vote SiteOne.example alice", "tick 1");
		assertEquals(out.indexOf(NEVER), out.lastIndexOf(NEVER));
		assertTrue(out.contains("[Alice] - SiteTwo.example"));
		assertTrue(out.indexOf("[Carol]  - SiteTwo") < out.lastIndexOf("[Carol]  - SiteTwo"));
	}

	@Test
	public void votesAreKeptAcrossARestartForADay() throws Exception {
		run("vote SiteOne.example alice");
		assertFalse(run(ALICE).contains("SiteOne"));
		long now = System.currentTimeMillis();
		// 86340000 ms is 23h59m and 86460000 ms is 24h01m, so only the sitetwo vote has expired
		// and is listed again.
		Files.writeString(new File(DATA, "votes.yml").toPath(), "alice:\n  siteone.example: " + (now - 86340000) + "\n  sitetwo.example: " + (now - 86460000));
		String out = run(ALICE);
		assertTrue(out.contains("[Alice] - SiteTwo.example") && !out.contains("SiteOne"));
	}

	@Test
	public void messagesComeFromLangYmlWithAPlaceholderForMissingNodes() throws Exception {
		Files.writeString(new File(DATA, "lang.yml").toPath(), "voted: '&aOffen:'");
		String out = run(ALICE, "vote SiteOne.example alice", ALICE);
		assertTrue(out.contains("[Alice] \u00a72Unknown Lang!") && out.contains("[Alice] \u00a7aOffen:"));
	}
}
