package com.ixsalin.iptv.android.models;

/**
 * Common type of every item that the card and section adapters show.
 */
public abstract class BaseModel {
}
