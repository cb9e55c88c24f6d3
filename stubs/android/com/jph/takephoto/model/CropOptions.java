// Stand-in for TakePhoto's com.jph.takephoto.model.CropOptions: accepted, no cropping is done.
package com.jph.takephoto.model;

public class CropOptions {
}
