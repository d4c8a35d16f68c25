/*
 * Names five text size choices from smallest to largest; their declaration order fixes each
 * constant's ordinal.
 */
package com.pririlin.cricketfunfacts;

enum TextSize
{

    Tiny, Small, Normal, Large, Huge
}
