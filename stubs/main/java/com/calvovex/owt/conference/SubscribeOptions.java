// Stand-in for the Open WebRTC Toolkit's SubscribeOptions: whether to receive audio and video, codecs and the video size.
package com.calvovex.owt.conference;

import com.calvovex.owt.base.AudioCodecParameters;
import com.calvovex.owt.base.VideoCodecParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds subscription choices built in two steps: each constraint builder copies its codec list on
 * build, and SubscribeOptions.Builder takes the audio and video flags first and the constraints by
 * setter. Subscription.getStats reads these fields directly, and an unset resolution stays 0 by 0,
 * which it reports as no video.
 */
public final class SubscribeOptions {
    public static final class AudioSubscriptionConstraints {
        final List<AudioCodecParameters> codecs;

        private AudioSubscriptionConstraints(List<AudioCodecParameters> codecs) {
            this.codecs = codecs;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private final List<AudioCodecParameters> codecs = new ArrayList<>();

            public Builder addCodec(AudioCodecParameters codec) {
                codecs.add(codec);
                return this;
            }

            public AudioSubscriptionConstraints build() {
                return new AudioSubscriptionConstraints(new ArrayList<>(codecs));
            }
        }
    }

    public static final class VideoSubscriptionConstraints {
        final int width, height;
        final List<VideoCodecParameters> codecs;

        private VideoSubscriptionConstraints(int width, int height, List<VideoCodecParameters> codecs) {
            this.width = width;
            this.height = height;
            this.codecs = codecs;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private int width, height;
            private final List<VideoCodecParameters> codecs = new ArrayList<>();

            public Builder setResolution(int width, int height) {
                this.width = width;
                this.height = height;
                return this;
            }

            public Builder addCodec(VideoCodecParameters codec) {
                codecs.add(codec);
                return this;
            }

            public VideoSubscriptionConstraints build() {
                return new VideoSubscriptionConstraints(width, height, new ArrayList<>(codecs));
            }
        }
    }

    final boolean audio, video;
    final AudioSubscriptionConstraints audioOption;
    final VideoSubscriptionConstraints videoOption;

    private SubscribeOptions(Builder builder) {
        audio = builder.audio;
        video = builder.video;
        audioOption = builder.audioOption;
        videoOption = builder.videoOption;
    }

    public static Builder builder(boolean audio, boolean video) {
        return new Builder(audio, video);
    }

    public static final class Builder {
        private final boolean audio, video;
        private AudioSubscriptionConstraints audioOption;
        private VideoSubscriptionConstraints videoOption;

        private Builder(boolean audio, boolean video) {
            this.audio = audio;
            this.video = video;
        }

        public Builder setAudioOption(AudioSubscriptionConstraints option) {
            audioOption = option;
            return this;
        }

        public Builder setVideoOption(VideoSubscriptionConstraints option) {
            videoOption = option;
            return this;
        }

        public SubscribeOptions build() {
            return new SubscribeOptions(this);
        }
    }
}
