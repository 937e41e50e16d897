/*
 * Declares an empty public class with no members or behavior.
 */
package com.mivorio.dev455392.app506956;

public final class Placeholder {
}
