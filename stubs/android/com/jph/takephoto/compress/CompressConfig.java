// Stand-in for TakePhoto's com.jph.takephoto.compress.CompressConfig: accepted, no compression is done.
package com.jph.takephoto.compress;

public class CompressConfig {
}
