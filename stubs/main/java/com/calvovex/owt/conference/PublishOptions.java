// Stand-in for the Open WebRTC Toolkit's PublishOptions: the audio and video encodings offered when publishing.
package com.calvovex.owt.conference;

import com.calvovex.owt.base.AudioEncodingParameters;
import com.calvovex.owt.base.VideoEncodingParameters;

import java.util.ArrayList;
import java.util.List;

public final class PublishOptions {
    final List<AudioEncodingParameters> audioEncodingParameters;
    final List<VideoEncodingParameters> videoEncodingParameters;

    private PublishOptions(List<AudioEncodingParameters> audio, List<VideoEncodingParameters> video) {
        audioEncodingParameters = audio;
        videoEncodingParameters = video;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final List<AudioEncodingParameters> audio = new ArrayList<>();
        private final List<VideoEncodingParameters> video = new ArrayList<>();

        public Builder addAudioParameter(AudioEncodingParameters parameter) {
            audio.add(parameter);
            return this;
        }

        public Builder addVideoParameter(VideoEncodingParameters parameter) {
            video.add(parameter);
            return this;
        }

        public PublishOptions build() {
            return new PublishOptions(audio, video);
        }
    }
}
