package com.SelmeDor.x_rayprank;

// Shown after a scan: it offers the same four scans as MainActivity.
public class right extends MainActivity {
}
