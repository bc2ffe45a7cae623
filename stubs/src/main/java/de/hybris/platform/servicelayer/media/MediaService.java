// Stand-in for the platform's MediaService: keeps a media's content in its item.
package de.hybris.platform.servicelayer.media;

import de.hybris.platform.core.model.media.MediaModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MediaService
{
	private static final String DATA = "data";

	public void setStreamForMedia(final MediaModel media, final InputStream stream)
	{
		final ByteArrayOutputStream data = new ByteArrayOutputStream();
		final byte[] buffer = new byte[4096];
		try
		{
			for (int read = stream.read(buffer); read >= 0; read = stream.read(buffer))
			{
				data.write(buffer, 0, read);
			}
			stream.close();
		}
		catch (final IOException e)
		{
			throw new IllegalArgumentException("cannot read the stream for " + media.getCode(), e);
		}
		// The whole content is held as one byte array on the item, not in the platform's media
		// storage.
		media.getItem().setAttribute(DATA, data.toByteArray());
	}

	public InputStream getStreamFromMedia(final MediaModel media)
	{
		final byte[] data = (byte[]) media.getItem().getAttribute(DATA);
		if (data == null)
		{
			throw new IllegalArgumentException("media " + media.getCode() + " has no data");
		}
		return new ByteArrayInputStream(data);
	}
}
