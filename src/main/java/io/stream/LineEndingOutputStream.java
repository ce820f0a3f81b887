package io.stream;

import java.io.BufferedOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;

public final class LineEndingOutputStream extends FilterOutputStream
{
	/**
	 * True after a CR, so the LF that follows gets no second CR.
	 */
	public boolean cr = false;

	public LineEndingOutputStream(final BufferedOutputStream output)
	{
		super(output);
	}

	// Makes sure every line-feed is preceded by a carriage-return:
	@Override
	public final synchronized void write(final int number) throws IOException
	{
		switch (number)
		{
			case '\n':
				if (!cr)
				{
					out.write('\r');
				}
				break;

			// Returns early so the flag is not cleared below.
			case '\r':
				cr = true;
				out.write('\r');
				return;
		}

		cr = false;
		out.write(number);
	}

	// Makes sure every line-feed is preceded by a carriage-return:
	@Override
	public final synchronized void write(final byte[] bytes) throws IOException
	{
		write(bytes, 0, bytes.length);
	}

	// Makes sure every line-feed is preceded by a carriage-return:
	@Override
	public final synchronized void write(final byte[] bytes, int offset, int length) throws IOException
	{
		// Every byte goes through write(int), so the CR flag carries across calls.
		for (; length-- > 0; write(bytes[offset++]));
	}
}
