// Stand-in for AndroidImageSlider (com.daimajia.slider), written for this project; not the library's code.
// The animation slides a slider's description in; DefaultSliderView has no description, so there is nothing to move.
package com.daimajia.slider.library.Animations;

public class DescriptionAnimation {
}
