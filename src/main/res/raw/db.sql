CREATE TABLE About (id INTEGER PRIMARY KEY, name TEXT, social_info TEXT, begin_date TEXT, end_date TEXT);
CREATE TABLE Categories (id INTEGER PRIMARY KEY, categories TEXT, content TEXT);
CREATE TABLE Content (id INTEGER PRIMARY KEY, begin_date TEXT, end_date TEXT, place TEXT, title TEXT, description TEXT, schedule TEXT);
CREATE TABLE Location (id INTEGER PRIMARY KEY, venue_address TEXT, venue_name TEXT, venue_coords TEXT, contact_email TEXT, contact_tel TEXT);
CREATE TABLE RegistrationInfo (id INTEGER PRIMARY KEY, about INTEGER, registration_url TEXT, registration_types TEXT);
CREATE TABLE Schedule (id INTEGER PRIMARY KEY, title TEXT);
CREATE TABLE Speakers (id INTEGER PRIMARY KEY, name TEXT, content TEXT, cargo TEXT, img TEXT);
