/*
 * Input stream tied to a socket: closing it closes the wrapped stream first, then the socket
 * itself.
 */
package io.stream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public final class SocketInputStream extends FilterInputStream
{
	public final Socket socket;

	public SocketInputStream(final Socket socket, final InputStream input)
	{
		super(input);
		this.socket = socket;
	}

	@Override
	public final void close() throws IOException
	{
		super.close();
		socket.close();
	}
}
