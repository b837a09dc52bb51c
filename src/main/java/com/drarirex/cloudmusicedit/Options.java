package com.drarirex.cloudmusicedit;

/**
 * Settings passed along with a load.
 */
public class Options {
}
