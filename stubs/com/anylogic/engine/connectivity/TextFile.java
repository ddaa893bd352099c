// Stand-in for AnyLogic's engine: a text file with real file I/O. READ reads lines from the start each time
// the file is (re)opened; WRITE_APPEND appends. After close() the next use opens the file again.
package com.anylogic.engine.connectivity;

import com.anylogic.engine.Agent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class TextFile
{
	public static final int READ = 0;
	public static final int WRITE_APPEND = 1;

	private String fileName;
	private int mode;
	private final Charset charset;
	private BufferedReader reader;
	private PrintWriter writer;

	public TextFile(Agent owner, String fileName, int mode, String charsetName, String lineSeparator, char[] separators)
	{
		this.fileName = fileName;
		this.mode = mode;
		// This stub ignores lineSeparator and separators, so println ends lines with the platform
		// separator, while AnyLogic's TextFile uses the separators it is given.
		this.charset = charsetName.isEmpty() ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
	}

	public void setFile(String fileName, int mode)
	{
		close();
		this.fileName = fileName;
		this.mode = mode;
	}

	public String readLine()
	{
		try
		{
			if (this.reader == null)
			{
				this.reader = new BufferedReader(new FileReader(this.fileName, this.charset));
			}
			return this.reader.readLine();
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void println(String line)
	{
		try
		{
			if (this.writer == null)
			{
				this.writer = new PrintWriter(new FileWriter(this.fileName, this.charset, this.mode == WRITE_APPEND));
			}
			this.writer.println(line);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public void close()
	{
		try
		{
			if (this.reader != null)
			{
				this.reader.close();
			}
			if (this.writer != null)
			{
				this.writer.close();
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		this.reader = null;
		this.writer = null;
	}
}
