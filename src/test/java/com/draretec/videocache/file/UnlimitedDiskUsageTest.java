/*
 * Checks that UnlimitedDiskUsage.touch neither changes an existing file's modification time nor
 * creates a missing file.
 */
package com.draretec.videocache.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;

import org.junit.Test;

public class UnlimitedDiskUsageTest {

	@Test
	public void touchLeavesFilesAlone() throws Exception {
		File file = File.createTempFile("cache", ".mp4");
		file.deleteOnExit();
		// A fixed old timestamp makes any change by touch visible.
		file.setLastModified(1000000000L);
		File missing = new File(file.getPath() + ".missing");
		DiskUsage usage = new UnlimitedDiskUsage();
		usage.touch(file);
		usage.touch(missing);
		assertEquals(1000000000L, file.lastModified());
		assertFalse(missing.exists());
	}
}
