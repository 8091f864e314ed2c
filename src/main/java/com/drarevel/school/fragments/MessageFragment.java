package com.drarevel.school.fragments;

public class MessageFragment extends BaseFragment {}
