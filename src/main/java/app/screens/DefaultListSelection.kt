package app.screens

/** The task detail sheet's tabs (ViewModeSwitchMap maps them for the compiled switch). */
enum class DefaultListSelection { Details, Notes }
