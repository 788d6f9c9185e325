/*
 * Keeps public AudioFormat and VideoFormat lists, created empty at construction so the add methods
 * work without setDefault. setDefault and both add methods are package-private.
 */
package com.jalritec.adapter.mtsdk;

import java.util.ArrayList;
import java.util.List;

public class MediaIn {
	public List<AudioFormat> audio = new ArrayList<AudioFormat>();
	public List<VideoFormat> video = new ArrayList<VideoFormat>();
	/**
	 * Replaces both lists with fresh ones before adding, so a second call gives the same ten audio
	 * and three video entries rather than duplicates. It drops anything added earlier. isac
	 * appears twice, so entries are not unique by name.
	 */
	void setDefault() {
		audio = new ArrayList<>();
		video = new ArrayList<>();
		addAudioFormat(new AudioFormat("opus", 48000, 2));
		addAudioFormat(new AudioFormat("isac", 16000, 2));
		addAudioFormat(new AudioFormat("isac", 32000, 2));
		addAudioFormat(new AudioFormat("g722", 16000, 1));
		addAudioFormat(new AudioFormat("pcma", 48000, 2));
		addAudioFormat(new AudioFormat("pcmu", 48000, 2));
		addAudioFormat(new AudioFormat("aac",  48000, 2));
		addAudioFormat(new AudioFormat("ac3",  48000, 2));
		addAudioFormat(new AudioFormat("nellymoser", 48000, 2));
		addAudioFormat(new AudioFormat("ilbc", 480000, 2));

		addVideoFormat(new VideoFormat("h264", ""));
		addVideoFormat(new VideoFormat("vp8", ""));
		addVideoFormat(new VideoFormat("vp9", ""));
	}

	void addAudioFormat(AudioFormat audioFormat) {
		audio.add(audioFormat);
	}

	void addVideoFormat(VideoFormat videoFormat) {
		video.add(videoFormat);
	}

}
