package com.selsario.intelliflashapi.entity.ifa;

/**
 * An IP interface on a link, as BaseLink holds it.
 */
public class IPInterface {
}
