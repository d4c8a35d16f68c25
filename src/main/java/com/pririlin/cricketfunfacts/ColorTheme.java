/*
 * Lists seven color theme choices; their declaration order fixes each constant's ordinal.
 */
package com.pririlin.cricketfunfacts;

enum ColorTheme
{

    White, Red, Orange, Yellow, Green, Blue, Voilet
}
