package io.stream;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class CrLfBufferedReader extends BufferedReader
{
	public CrLfBufferedReader(final InputStreamReader input)
	{
		super(input);
	}

	// Ends a line only at CR LF and strips that pair; returns null when nothing was read.
	@Override
	public final String readLine() throws IOException
	{
		final StringBuilder line = new StringBuilder();

		synchronized (lock)
		{
			for (boolean crReceived = false;;)
			{
				final int i = read();
				if (i == -1)
				{
					break;
				}
				if (crReceived && i == '\n')
				{
					// The CR is already appended and the LF never is, so dropping one char strips
					// the pair.
					return line.substring(0, line.length() - 1);
				}
				crReceived = i == '\r';
				line.append((char) i);
			}
		}

		final String s = line.toString();
		// At end of stream a partial line is returned unchanged.
		return s.length() == 0 ? null : s;
	}
}
