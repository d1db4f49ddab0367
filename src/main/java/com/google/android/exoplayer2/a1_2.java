package com.google.android.exoplayer2;

/** Provides a {@link Timeline} and a uid. */
interface a1_2 {

  /** Returns the uid. */
  Object getUid();

  /** Returns the timeline. */
  Timeline getTimeline();
}
