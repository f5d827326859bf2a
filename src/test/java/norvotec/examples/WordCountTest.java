/*
 * Runs both word-count tools through ToolRunner on one pair of small input files and compares
 * their single output file with a fixed expected text. Each test builds its folders in a fresh
 * temporary directory.
 */
package norvotec.examples;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.hadoop.conf.Configuration;
import org.apache.hadoop.mapred.FileAlreadyExistsException;
import org.apache.hadoop.util.ToolRunner;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class WordCountTest
{
@Rule
public TemporaryFolder tmp = new TemporaryFolder();

/**
 * Words are sorted and tab-separated from their counts: "the" appears once in a.txt and twice in
 * b.txt, giving 3, and the double space before "end" must yield no empty word.
 */
private static final String COUNTS = "cat\t1\ndog\t1\nend\t1\nsat\t1\nthe\t3\n";

/**
 * Two small text files in a new input folder; returns the input path and a not yet existing
 * output path.
 */
private String[] paths() throws Exception
    {
    Path in = tmp.newFolder("in").toPath();
    Files.writeString(in.resolve("a.txt"), "the cat sat\n");
    Files.writeString(in.resolve("b.txt"), "the dog\nthe  end\n");
    return new String[]{in.toString(), tmp.getRoot() + "/out"};
    }

@Test
public void wordcount1CountsWordsAndRefusesAnExistingOutput() throws Exception
    {
    String[] args = paths();
    assertEquals(0, ToolRunner.run(new Configuration(), new wordcount1(), args));
    assertEquals(COUNTS, Files.readString(Path.of(args[1], "part-00000")));
    // The output path now exists, so a second run must fail rather than overwrite.
    assertThrows(FileAlreadyExistsException.class,
        () -> ToolRunner.run(new Configuration(), new wordcount1(), args));
    }

@Test
public void genericOptionsReachTheJob() throws Exception
    {
    String[] args = paths();
    // ToolRunner moves the -D option into the configuration and passes only the two paths on, and
    // the separator then replaces every tab.
    String[] withOption = {"-D", "mapreduce.output.textoutputformat.separator=:", args[0], args[1]};
    assertEquals(0, ToolRunner.run(new Configuration(), new wordcount1(), withOption));
    assertEquals(COUNTS.replace('\t', ':'), Files.readString(Path.of(args[1], "part-00000")));
    }

@Test
public void wordcount2CountsWords() throws Exception
    {
    String[] args = paths();
    assertEquals(0, ToolRunner.run(new Configuration(), new wordcount2(), args));
    // wordcount2's output file is expected under the name part-r-00000 rather than part-00000.
    assertEquals(COUNTS, Files.readString(Path.of(args[1], "part-r-00000")));
    }
}
