package com.elrino.artimindchatbox.databinding

/** The old onboarding's slide screens bind the same views. */
typealias ActivityOnboardingSlide1Binding = ActivityOnboardingSlideBinding
typealias ActivityOnboardingSlide2Binding = ActivityOnboardingSlideBinding
typealias ActivityOnboardingSlide3Binding = ActivityOnboardingSlideBinding

/** The old slide pages' names for the bindings the app module's mapper gives their layouts. */
typealias FragmentOnboardingSlide1Binding = app.binding2.NextButtonFrameBinding
typealias FragmentOnboardingSlide2Binding = app.binding2.NextButtonImageBinding
