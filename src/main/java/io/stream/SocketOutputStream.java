/*
 * Output stream tied to a socket: close() shuts the wrapped stream first and then the socket.
 */
package io.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public final class SocketOutputStream extends FilterOutputStream
{
	public final Socket socket;

	public SocketOutputStream(final Socket socket, final OutputStream output)
	{
		super(output);
		this.socket = socket;
	}

	@Override
	public final void close() throws IOException
	{
		super.close();
		socket.close();
	}

	@Override
	public final void write(final byte[] bytes, final int offset, final int length) throws IOException
	{
		// Passes the whole range to the wrapped stream in a single call, rather than
		// FilterOutputStream's default of writing one byte at a time.
		out.write(bytes, offset, length);
	}
}
